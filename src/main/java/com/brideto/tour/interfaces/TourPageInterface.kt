/*
 * Describes one tour page as drawable and string resource IDs, and is Serializable.
 */
package com.brideto.tour.interfaces

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

interface TourPageInterface : Serializable {
    @get:DrawableRes val image: Int
    @get:StringRes val text: Int
    @get:StringRes val title: Int
}

/*
 * Holds one tour page's image, title and text resource IDs; as a data class, two pages with the
 * same IDs compare equal.
 */
package com.brideto.tour.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brideto.tour.interfaces.TourPageInterface

/**
 * The constructor order is image, title, text, unlike the interface's order, so positional calls
 * must pass the title ID before the text ID.
 */
data class TourPage(
    @DrawableRes override val image: Int,
    @StringRes override val title: Int,
    @StringRes override val text: Int
) : TourPageInterface

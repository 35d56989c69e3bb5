/*
 * Holds a tour's identifier and pages; the page count is read from the list's size on each access,
 * so it always matches the pages.
 */
package com.brideto.tour.model

import com.brideto.tour.interfaces.TourInterface
import com.brideto.tour.interfaces.TourPageInterface

data class Tour(
    override val identifier: String,
    override val pages: List<TourPageInterface>
) : TourInterface {
    override val numberOfPages: Int
        get() = pages.size
}

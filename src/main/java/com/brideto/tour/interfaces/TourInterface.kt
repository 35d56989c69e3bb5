/*
 * Describes a tour by its identifier, its list of pages and its page count.
 */
package com.brideto.tour.interfaces

interface TourInterface {
    val identifier: String
    val numberOfPages: Int
    val pages: List<TourPageInterface>
}

/*
 * Builds the fixed four-page tour with identifier "v1.0". Each page pairs a drawable with title
 * and text string resources, and list order is display order. Each call to newTour returns a new
 * Tour.
 */
package com.brideto.tour.factory

import com.brideto.R
import com.brideto.tour.interfaces.TourInterface
import com.brideto.tour.model.Tour
import com.brideto.tour.model.TourPage

object TourFactory {

  fun newTour(): TourInterface {
    return Tour(
      identifier = "v1.0",
      pages = listOf(
        TourPage(R.drawable.ic_tour_1, R.string.tour_page_1_title, R.string.tour_page_1_text),
        TourPage(R.drawable.ic_tour_2, R.string.tour_page_2_title, R.string.tour_page_2_text),
        TourPage(R.drawable.ic_tour_3, R.string.tour_page_3_title, R.string.tour_page_3_text),
        TourPage(R.drawable.ic_tour_4, R.string.tour_page_4_title, R.string.tour_page_4_text)
      )
    )
  }
}

package com.brideto.tour.repository

/**
 * Stores one shown flag; resetTourShown clears it so the tour counts as unseen again.
 */
interface TourCache {
    /**
     * Get if the tour has ever been shown.
     *
     * @return true if the tour has been shown.
     */
    fun getHasTourShown(): Boolean

    /**
     * Sets that the tour has been shown.
     */
    fun setTourShown()

    /**
     * Sets that the tour has not been shown.
     */
    fun resetTourShown()
}

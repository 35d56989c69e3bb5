package com.brideto.tour.repository

import android.content.SharedPreferences

class TourCacheImpl(private val preferences: SharedPreferences) : TourCache {

    companion object {
        /**
         * This controls which version of the tour is currently the main version.
         */
        const val TOUR_VERSION = "v1.0"
    }

    /**
     * A missing key reads as false, so a new TOUR_VERSION makes the tour show again for everyone.
     */
    override fun getHasTourShown(): Boolean = preferences.getBoolean(TOUR_VERSION, false)

    override fun setTourShown() = preferences.edit().putBoolean(TOUR_VERSION, true).apply()

    override fun resetTourShown() = preferences.edit().putBoolean(TOUR_VERSION, false).apply()
}

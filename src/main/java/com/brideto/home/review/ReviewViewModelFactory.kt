/*
 * Builds ReviewViewModel with the given preferences and analytics manager for the viewModels
 * delegate.
 */
package com.brideto.home.review

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.analytics.AnalyticsManager

class ReviewViewModelFactory(
    private val sharedPreferences: SharedPreferences,
    private val analyticsManager: AnalyticsManager,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes only for ReviewViewModel or a supertype of it; anything else throws
        // IllegalArgumentException before the cast.
        require(modelClass.isAssignableFrom(ReviewViewModel::class.java))
        return ReviewViewModel(sharedPreferences, analyticsManager) as T
    }
}

/*
 * Builds a SellerReviewViewModel from the lot, form config, email and API it was given, for use by
 * ViewModelProvider.
 */
package com.brideto.sellerreviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brideto.mylots.model.DashboardLot
import com.brideto.sellerreviews.api.ReviewsApi

class SellerReviewViewModelFactory(
    private val lot: DashboardLot,
    private val config: FormConfig,
    private val userEmail: String,
    private val api: ReviewsApi
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Matches when the requested class is SellerReviewViewModel or one of its supertypes.
            // The cast to T cannot be checked, hence the suppression, and any other class throws.
            modelClass.isAssignableFrom(SellerReviewViewModel::class.java) ->
                SellerReviewViewModel(lot, config, userEmail, api) as T
            else -> throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}

package com.brideto.search.model

/**
 * Search subscription request model
 */
data class AddSearchSubscription(
    val searchTerm: String,
    val postCode: String? = null,  // Optional for location-based searches
    val maxDistanceKm: String? = null  // Optional for location-based searches
)

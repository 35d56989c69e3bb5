/*
 * Holds the data for adding a search subscription; postcode and distance may be left null.
 */
package com.brideto.search.subscriptions

data class AddSearchSubscription(
    val searchTerm: String,
    val postCode: String? = null,
    val maxDistanceKm: String? = null
)

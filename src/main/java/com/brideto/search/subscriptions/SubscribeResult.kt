/*
 * Holds the result of a subscribe call; every field is nullable, so absent values need handling.
 */
package com.brideto.search.subscriptions

data class SubscribeResult(
    val id: Int?,
    val searchTerm: String?,
    val postCode: String?,
    val maxDistanceKm: Int?,
    val createdAt: Long?,
    val message: String?,
    val extraData: String?
)

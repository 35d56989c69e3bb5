/*
 * Subscription response whose fields are all nullable, so each may be missing.
 */
package com.brideto.search.model

data class SubscribeResult(
    val id: Int?,
    val searchTerm: String?,
    val postCode: String?,
    val maxDistanceKm: Int?,
    val createdAt: Long?,
    val message: String?,
    val extraData: String?
)

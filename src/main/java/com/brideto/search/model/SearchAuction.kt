/*
 * Models one auction in search results, reusing SearchLot's image and location types; Serializable
 * allows Java serialization of instances.
 */
package com.brideto.search.model

import java.io.Serializable

data class SearchAuction(
    val id: String,
    val displayId: String,
    val name: String,
    val startDate: Long,
    val endDate: Long,
    val maxEndDate: Long,
    val lotCount: Int,
    val image: SearchLot.Image,
    val urlSlug: String,
    val biddingStatus: String,
    val viewingDays: List<SearchLot.Location>,
    val collectionDays: List<SearchLot.Location>
) : Serializable

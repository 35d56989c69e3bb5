/*
 * Immutable model of one lot from search results, with nested location, image and video types.
 * Every type here implements java.io.Serializable, so a whole lot can go through Java
 * serialization.
 */
package com.brideto.search.model

import java.io.Serializable

data class SearchLot(
    val id: String,
    val displayId: String,
    val lotNumber: Int,
    val startDate: Long,
    val endDate: Long,
    val title: String,
    val description: String?,
    val location: Location,
    val images: List<Image>,
    val videos: List<Video>?,
    val platform: String,
    val bidsCount: Int,
    val currentBidAmountInCents: Long,
    val currency: String,
    val slug: String,
    val biddingStatus: String,
    val saleTerm: String,
    val followersCount: Int
) : Serializable {
    /**
     * The nested types must also be Serializable, or serializing a SearchLot fails on its
     * location, images or videos.
     */
    data class Location(val city: String?, val countryCode: String) : Serializable

    data class Image(
        val mediaId: String,
        val url: String,
        val order: Int,
    ) : Serializable

    data class Video(
        val url: String,
        val thumbnail: String?
    ) : Serializable
}

/*
 * Contract for mapping a list of auction ids to spotlight display ids.
 */
package com.brideto.home.repository

interface SpotlightAuctionsRepository {
    suspend fun getSpotlightAuctions(auctionIds: List<String>): List<String>
}

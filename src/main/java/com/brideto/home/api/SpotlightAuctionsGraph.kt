/*
 * Suspending fetch of the spotlight auctions for the given auction ids.
 */
package com.brideto.home.api

import com.brideto.GetSpotlightAuctionsQuery

interface SpotlightAuctionsGraph {
    suspend fun getSpotlightAuctions(auctionIds: List<String>): GetSpotlightAuctionsQuery.SpotlightAuctions
}

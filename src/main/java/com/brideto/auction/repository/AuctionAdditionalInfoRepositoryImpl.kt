/*
 * Answers the lookup by querying AuctionGraph with the given auction id and returning the nullable
 * additionalInformation field of that response.
 */
package com.brideto.auction.repository

import com.brideto.auction.api.AuctionGraph

class AuctionAdditionalInfoRepositoryImpl(private val graph: AuctionGraph) : AuctionAdditionalInfoRepository {
    override suspend fun getAdditionalInformation(auctionId: String): String? =
        graph.getAuctionAdditionalInformation(auctionId).additionalInformation
}

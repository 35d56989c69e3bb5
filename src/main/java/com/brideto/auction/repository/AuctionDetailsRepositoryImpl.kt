/*
 * Loads one Auction by querying AuctionGraph with the injected AuctionSource's id and displayId,
 * then converting the response into the app's Auction model.
 */
package com.brideto.auction.repository

import com.brideto.auction.AuctionSource
import com.brideto.auction.api.AuctionGraph
import com.brideto.auction.model.Document
import com.brideto.auctions.model.Auction

class AuctionDetailsRepositoryImpl(private val source: AuctionSource, private val graph: AuctionGraph) : AuctionDetailsRepository {
    override suspend fun getAuction(): Auction = graph.getAuction(source.id, source.displayId).run {
        // Each returned document fragment becomes a Document, while the auction fragment and the
        // additional information are passed to Auction.fromApollo as they are.
        Auction.fromApollo(
            auctionFragment = auctionFragment,
            documents = documents.map { Document.fromFragment(it.documentFragment) },
            additionalInformation = additionalInformation
        )
    }
}

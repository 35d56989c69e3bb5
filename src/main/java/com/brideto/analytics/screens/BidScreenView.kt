/*
 * Describes the bid screen with the lot's bidding state, gallery counts, close date and whether
 * the lot is marked as a favourite.
 */
package com.brideto.analytics.screens

import com.brideto.apollo.toCents
import com.brideto.auctions.model.Auction
import com.brideto.lotdetail.model.Lot

class BidScreenView(
    private val lot: Lot,
    private val auction: Auction?,
    private val favorite: Boolean
) : ScreenView {
    override val name = "Bid Screen"
    override val properties
        get() = mapOf(
            "auctionId" to (auction?.id ?: lot.auctionId ?: "<unknown>"),
            "auctionDisplayId" to (auction?.displayId ?: "<unknown>"),
            "lotId" to lot.id,
            "itemId" to (lot.itemId ?: "<none>"),
            "currentBidInCents" to lot.latestBidAmount.toCents().toInt(),
            "nextBidInCents" to (lot.nextBidAmount?.toCents()?.toInt() ?: -1),
            "imageCount" to lot.galleryImageUrls.size,
            "videoCount" to lot.galleryVideosUrls.size,
            "bidCount" to lot.bidCount,
            "lotCloseDate" to lot.endDate.toString(),
            "favourite" to favorite,
            "lotStatus" to lot.status
        )
    override val enabled = true
}

/*
 * Builds the analytics event for following a lot, as a fixed name plus a flat property map taken
 * from a Lot and an optional Auction. Each read of properties builds a new map from the current
 * lot and auction fields, so values reflect those objects at read time.
 */
package com.brideto.analytics.events

import com.brideto.apollo.toCents
import com.brideto.app.getSeconds
import com.brideto.auctions.model.Auction
import com.brideto.lotdetail.model.Lot

data class LotFollowedEvent(private val lot: Lot, private val auction: Auction?) : AnalyticsEvent {
    override val name = "Lot Followed"

    override val properties
        get() = mapOf(
            "auctionDisplayId" to (auction?.displayId ?: "<unknown>"),
            "auctionId" to (auction?.id ?: lot.auctionId ?: "<unknown>"),
            "bidCount" to lot.bidCount,
            "currency" to lot.currencyCode.code,
            "currentBid" to lot.latestBidAmount.toCents().toInt(),
            "imageCount" to lot.galleryImageUrls.size,
            "videoCount" to lot.galleryVideosUrls.size,
            "itemId" to (lot.itemId ?: "<none>"),
            "lotDisplayId" to lot.displayId,
            "lotEndDate" to lot.endDate.getSeconds().toInt(),
            "lotId" to lot.id,
            "lotStartDate" to lot.startDate.getSeconds().toInt(),
            "lotStatus" to lot.status.apolloRawValue,
            "nextBid" to (lot.nextBidAmount?.toCents()?.toInt() ?: -1),
            "platform" to "TWK"
        )

    override val enabled: Boolean
        get() = true
}

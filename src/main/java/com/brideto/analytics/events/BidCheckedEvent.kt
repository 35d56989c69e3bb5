/*
 * Builds the analytics payload for a checked bid from a lot, its optional auction, the user and
 * the bid amount. The getter recomputes the properties on every read. Monetary amounts pass
 * through toCents and dates through getSeconds, and each result is narrowed to Int.
 */
package com.brideto.analytics.events

import com.brideto.apollo.toCents
import com.brideto.app.getSeconds
import com.brideto.auctions.model.Auction
import com.brideto.lotdetail.model.Lot
import java.math.BigDecimal

data class BidCheckedEvent(
    private val lot: Lot,
    private val auction: Auction?,
    private val favorite: Boolean,
    private val userId: String,
    private val bidAmount: BigDecimal,
    private val autoBid: Boolean
) : AnalyticsEvent {

    override val name = "Bid Checked"

    override val properties
        get() = mapOf(
            "auctionDisplayId" to (auction?.displayId ?: "<unknown>"),
            "auctionId" to (auction?.id ?: lot.auctionId ?: "<unknown>"),
            "bidAmount" to bidAmount.toCents().toInt(),
            "bidCount" to lot.bidCount,
            "bidType" to (if (autoBid) "AUTO_BID" else "REGULAR_BID"),
            "currency" to lot.currencyCode.code,
            "currentBid" to lot.latestBidAmount.toCents().toInt(),
            "favourite" to favorite,
            "imageCount" to lot.galleryImageUrls.count(),
            "videoCount" to lot.galleryVideosUrls.count(),
            "itemId" to (lot.itemId ?: "<none>"),
            "lotDisplayId" to lot.displayId,
            "lotEndDate" to lot.endDate.getSeconds().toInt(),
            "lotId" to lot.id,
            "lotStartDate" to lot.startDate.getSeconds().toInt(),
            "nextBid" to (lot.nextBidAmount?.toCents()?.toInt() ?: -1),
            "platform" to "TWK",
            "userId" to userId
        )

    override val enabled: Boolean
        get() = true
}

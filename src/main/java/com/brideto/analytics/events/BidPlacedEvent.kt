/*
 * Builds the analytics payload for a placed bid. It has the same lot, auction, bid and user fields
 * as the checked-bid payload, plus three optional extras. The base map is mutable so that the
 * extras can be added after it is built, and the getter rebuilds the map on each read of
 * properties.
 */
package com.brideto.analytics.events

import com.brideto.apollo.toCents
import com.brideto.app.getSeconds
import com.brideto.auctions.model.Auction
import com.brideto.lotdetail.model.Lot
import java.math.BigDecimal

data class BidPlacedEvent(
    private val lot: Lot,
    private val auction: Auction?,
    private val favorite: Boolean,
    private val userId: String,
    private val bidAmount: BigDecimal,
    private val autoBid: Boolean,
    private val addedBidValueInFull: String?,
    private val addedBidValueInCents: Long?,
    private val lotDetailsSource: LotDetailsTrackingSource?
) : AnalyticsEvent {

    override val name = "Bid Placed"

    override val properties: Map<String, Any>
        get() = mutableMapOf(
            "auctionDisplayId" to (auction?.displayId ?: "<unknown>"),
            "auctionId" to (auction?.id ?: lot.auctionId ?: "<unknown>"),
            "bidAmount" to bidAmount.toCents().toInt(), // cents
            "bidCount" to lot.bidCount,
            "bidType" to if (autoBid) "AUTO_BID" else "REGULAR_BID",
            "currency" to lot.currencyCode.code,
            "currentBid" to lot.latestBidAmount.toCents().toInt(), // cents
            "favourite" to favorite,
            "imageCount" to lot.galleryImageUrls.count(),
            "videoCount" to lot.galleryVideosUrls.count(),
            "itemId" to (lot.itemId ?: "<none>"),
            "lotDisplayId" to lot.displayId,
            "lotEndDate" to lot.endDate.getSeconds().toInt(),
            "lotId" to lot.id,
            "lotStartDate" to lot.startDate.getSeconds().toInt(),
            "nextBid" to (lot.nextBidAmount?.toCents()?.toInt() ?: -1), // cents
            "platform" to "TWK",
            "userId" to userId
        ).apply {
            // Each optional value is added only when it is present, so a missing value leaves its
            // key out rather than storing null, which Map<String, Any> cannot hold.
            if (addedBidValueInFull != null) {
                put("addedBidValueInFull", addedBidValueInFull)
            }
            if (addedBidValueInCents != null) {
                // Narrowed from Long to Int, like the other cent amounts.
                put("addedBidValueInCents", addedBidValueInCents.toInt())
            }
            if (lotDetailsSource != null) {
                // The source's logValue is sent, not the source object itself.
                put("lotDetailsSource", lotDetailsSource.logValue)
            }
        }

    override val enabled: Boolean
        get() = true

}

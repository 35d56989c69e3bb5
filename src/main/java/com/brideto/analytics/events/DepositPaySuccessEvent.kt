/*
 * Describes a successful bid deposit payment for analytics. Its property map has the same keys and
 * derivations as DepositPayNoSuccessEvent, so only the name sets the two events apart.
 */
package com.brideto.analytics.events

import com.brideto.apollo.toCents
import com.brideto.app.getSeconds
import com.brideto.auctions.model.Auction
import com.brideto.lotdetail.model.Lot
import java.math.BigDecimal

data class DepositPaySuccessEvent(
        private val lot: Lot,
        private val auction: Auction?,
        private val favorite: Boolean,
        private val userId: String,
        private val bidAmount: BigDecimal,
        private val autoBid: Boolean) : AnalyticsEvent {
    /**
     * Only this name separates success from the no-success event, because the properties built
     * below match field for field.
     */
    override val name = "Deposit_pay_success"
    override val enabled = true
    override val properties: Map<String, Any>
        get() = mapOf(
                "auctionDisplayId" to (auction?.displayId ?: "<none>"),
                "auctionId" to (auction?.id ?: "<none>"),
                "bidAmount" to bidAmount.toCents().toInt(),
                "bidCount" to lot.bidCount,
                "bidType" to (if (autoBid) "AUTO_BID" else "REGULAR_BID"),
                "currency" to lot.currencyCode.code,
                "currentBid" to lot.latestBidAmount.toCents().toInt(),
                "favourite" to favorite,
                "imageCount" to lot.galleryImageUrls.size,
                "videoCount" to lot.galleryVideosUrls.size,
                "itemId" to (lot.itemId ?: "<none>"),
                "lotDisplayId" to lot.displayId,
                "lotEndDate" to lot.endDate.getSeconds().toInt(),
                "lotId" to lot.id,
                "lotStartDate" to lot.startDate.getSeconds().toInt(),
                "nextBid" to (lot.nextBidAmount?.toCents()?.toInt() ?: -1),
                "platform" to "TWK",
                "userId" to userId)
}

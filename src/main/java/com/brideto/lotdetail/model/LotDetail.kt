package com.brideto.lotdetail.model

import android.os.Parcelable

import com.brideto.auctions.model.Auction
import com.brideto.biddetail.model.CostBreakdown
import com.brideto.buyerscreening.model.ScreeningResult

import kotlinx.parcelize.Parcelize

/**
 * A complete representation of a single lot listing
 */
@Parcelize
data class LotDetail(
    var lot: Lot,
    val auction: Auction?,
    val costBreakdown: CostBreakdown? = null,
    val viewingDays: LotLocation?,
    val collectionDays: LotLocation?,
    var bidStatus: BidStatus? = null,
    val screeningResult: ScreeningResult? = null
) : Parcelable{

    val deliveryType: LotDeliveryType
        get() = when {
            // A missing auction gives UNKNOWN even when collection days are set, and a delivered
            // auction overrides what the collection days say.
            auction == null -> LotDeliveryType.UNKNOWN
            auction.isDelivered -> LotDeliveryType.HOME_DELIVERY
            else -> collectionDays?.deliveryType ?: LotDeliveryType.UNKNOWN
        }

    fun applyUpdate(update: LotDetailUpdate, userId: String?) {
        // Update Lot
        lot = lot.copyWithUpdate(update)
        // Update BidStatus
        when (update) {
            is LotDetailUpdate.BidUpdate -> {
                applyBidStatusUpdate(update.highestBidderId, update.outbidBidderId, userId)
            }
            is LotDetailUpdate.GenericUpdate -> {
                applyBidStatusUpdate(update.highestBidderId, update.outbidBidderId, userId)
            }
            else -> { /* No-op */ }
        }
    }

    /**
     * HIGHEST is checked first, so it wins when both ids equal the user. Matching neither keeps
     * the current status. A null user keeps the current status.
     */
    private fun applyBidStatusUpdate(highestBidderId: String?, outbidBidderId: String?, userId: String?) {
        bidStatus = when (userId) {
            null -> bidStatus
            highestBidderId -> BidStatus.HIGHEST
            outbidBidderId -> BidStatus.OUTBID
            else -> bidStatus
        }
    }
}

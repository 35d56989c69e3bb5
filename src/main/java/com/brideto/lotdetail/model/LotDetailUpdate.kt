/*
 * Models the real-time updates a lot detail view can receive: a batch of new bids, a single bid
 * state change, a new end date, a partial field update, or the lot's closing. Every variant
 * exposes the lot it concerns through the shared id.
 */
package com.brideto.lotdetail.model

import com.brideto.model.Currency
import com.google.gson.annotations.SerializedName

sealed interface LotDetailUpdate {

    val id : String
        get() {
            // The when needs no else branch because the interface is sealed, so a new variant
            // fails to compile until it gets a branch here.
            return when(this) {
                is BidHistoryChange -> newBids.first().lotId
                is BidUpdate -> lotId
                is EndDateUpdate -> lotId
                is GenericUpdate -> lotId
                is LotClosed -> lotId
            }
        }

    data class BidHistoryChange(
        val newBids : List<BidUpdate>
    ) : LotDetailUpdate {

        /**
         * This nested BidUpdate is a different type from LotDetailUpdate.BidUpdate below.
         */
        data class BidUpdate(
            val lotId: String,
            val bidInCents: Long,
            val bidDate: Long,
            val currency: Currency,
            val buyerId: String,
            val buyerNumber: String,
            @SerializedName("autobid")
            val autoBid : Boolean
        )
    }

    data class BidUpdate(
        val lotId: String,
        val amountInCents: Long,
        val currency: Currency,
        val endDate: Long,
        val highestBidderId: String,
        val outbidBidderId: String?,
        val lastBidStatus: String,
        val minimumBidAmountMet: String,
        val nextBidStep: Long,
        val nextMinimalBid: Long,
        val numberOfBids: Int
    ) : LotDetailUpdate {

    }

    data class EndDateUpdate(
        val lotId: String,
        val endDate: Long
    ) : LotDetailUpdate {

    }

    data class GenericUpdate(
        val lotId: String,
        val endDate: Long?,
        val amountInCents: Long?,
        val currency: Currency?,
        val highestBidderId: String?,
        val outbidBidderId: String?,
        val lastBidStatus: String?,
        val minimumBidAmountMet: String?,
        val nextBidStep: Long?,
        val nextMinimalBid: Long?,
        val numberOfBids: Int?
    ) : LotDetailUpdate

    data class LotClosed(
        val lotId: String
    ) : LotDetailUpdate

}

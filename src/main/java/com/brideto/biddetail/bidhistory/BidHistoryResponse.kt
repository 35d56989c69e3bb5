/*
 * Models one bid history entry. fromBidUpdate builds an entry from a lot detail bid update and
 * then sets isOwnBid, because that flag lives outside the constructor.
 */
package com.brideto.biddetail.bidhistory

import com.brideto.lotdetail.model.LotDetailUpdate
import com.brideto.mydetails.model.Money
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

data class BidHistoryResponse(val buyerId: String,
                              val buyerNumber: String,
                              val autoBid: Boolean,
                              val currentBid: Money,
                              val createdAt: LocalDateTime) {

    companion object {
        fun fromBidUpdate(
            update: LotDetailUpdate.BidHistoryChange.BidUpdate,
            isOwnBid: Boolean
        ): BidHistoryResponse {
            // bidDate is read as epoch milliseconds and converted in the device's default zone.
            return BidHistoryResponse(
                buyerId = update.buyerId,
                buyerNumber = update.buyerNumber,
                autoBid = update.autoBid,
                currentBid = Money(
                    cents = update.bidInCents,
                    currency = update.currency,
                ),
                createdAt = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(update.bidDate),
                    ZoneOffset.systemDefault(),
                )

            ).apply {
                this.isOwnBid = isOwnBid
            }
        }
    }

    /**
     * Because it is declared in the body, this flag is left out of equals, hashCode, copy and
     * toString, and it defaults to false.
     */
    var isOwnBid: Boolean = false
}

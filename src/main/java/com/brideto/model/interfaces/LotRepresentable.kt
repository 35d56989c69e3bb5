package com.brideto.model.interfaces

import com.brideto.model.Currency
import java.io.Serializable
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Serializable, so every implementation's property values must be serializable too.
 */
interface LotRepresentable : Serializable {

    val id: Int
    val categoryId: Int?
    val auctionId: Int
    val fullNumber: String
    val imageUrl: String
    val title: String
    val description: String?
    val bidCount: Int
    val latestBidAmount: BigDecimal
    val currencyCode: Currency
    val startDate: DateTime
    val endDate: DateTime
    val nextBidAmount: BigDecimal
    val isReverseBidLot: Boolean
    /**
     * Null where the lot carries no reverse-bid end date; callers fall back to endDate.
     */
    val reverseBidEndDate: DateTime?
}

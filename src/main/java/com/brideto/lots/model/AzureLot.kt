/*
 * Maps one search-result lot onto LotRepresentable, exposing lotId as its id and the localized
 * name's value as its title.
 */
package com.brideto.lots.model

import com.brideto.model.Currency
import com.brideto.model.LocalizedString
import com.brideto.model.interfaces.LotRepresentable
import java.math.BigDecimal
import org.joda.time.DateTime

data class AzureLot(
    override val auctionId: Int,
    val saleId: Int,
    val lotId: Int,
    override val nextBidAmount: BigDecimal,
    override val latestBidAmount: BigDecimal,
    override val startDate: DateTime,
    override val endDate: DateTime,
    override val bidCount: Int,
    override val fullNumber: String,
    override val imageUrl: String,
    val name: LocalizedString
) : LotRepresentable {

    override val id: Int get() = lotId
    override val title: String get() = name.value
    /**
     * Every lot reports euros; no currency field is read from the data.
     */
    override val currencyCode: Currency get() = Currency.EUR
    /**
     * Category, description and reverse-bid end date are always null here, and reverse bidding is
     * always off.
     */
    override val categoryId: Int? get() = null
    override val description: String? get() = null
    override val reverseBidEndDate: DateTime? get() = null
    override val isReverseBidLot: Boolean get() = false

}

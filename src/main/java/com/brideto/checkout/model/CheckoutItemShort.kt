/*
 * Holds one checkout lot with delivery countries, billing entity and item location, implementing
 * CheckoutItem; lotUrl is computed from lotUrlSuffix rather than stored.
 */
package com.brideto.checkout.model

import com.brideto.model.Currency
import java.time.LocalDateTime

data class CheckoutItemShort(
    override val id: String,
    override val title: String,
    override val externalAuctionId: String,
    override val lotNumber: String,
    override val imageUrl: String?,
    val lotUrlSuffix: String,
    val validUntil: LocalDateTime,
    override val currency: Currency,
    override val amountInCents: Long,
    override val deliveryCountries: List<String>,
    override val billingEntity: BillingEntity?,
    override val itemLocation: String?,
    override val createdAt: LocalDateTime,
) : CheckoutItem {
    /**
     * Returns lotUrlSuffix as is, with nothing prefixed.
     */
    override val lotUrl: String
        get() = lotUrlSuffix
}

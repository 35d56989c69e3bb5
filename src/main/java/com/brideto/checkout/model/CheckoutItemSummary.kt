/*
 * Gives a lighter CheckoutItem that stores lotUrl directly and adds lotNumberAddition; members it
 * does not store are answered by fixed getters.
 */
package com.brideto.checkout.model

import com.brideto.model.Currency
import java.time.LocalDateTime

data class CheckoutItemSummary(
    val itemId: String,
    override val title: String,
    override val externalAuctionId: String,
    override val lotNumber: String,
    val lotNumberAddition: String,
    override val imageUrl: String?,
    override val lotUrl: String,
    val validUntil: LocalDateTime,
    override val currency: Currency,
    override val amountInCents: Long,
    override val createdAt: LocalDateTime,
) : CheckoutItem {
    /**
     * id reads itemId, so both names always give the same value.
     */
    override val id: String
        get() = itemId

    /**
     * Billing entity, delivery countries and item location always read null here, so callers must
     * handle those nullable types.
     */
    override val billingEntity: BillingEntity?
        get() = null

    override val deliveryCountries: List<String>?
        get() = null

    override val itemLocation: String?
        get() = null
}

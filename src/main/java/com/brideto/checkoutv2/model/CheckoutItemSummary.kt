/*
 * Adapts a summary lot record to CheckoutItem, mapping itemId to id and adding a lot number
 * addition.
 */
package com.brideto.checkoutv2.model

import org.joda.time.DateTime

data class CheckoutItemSummary(
    val itemId: String,
    override val title: String,
    override val externalAuctionId: String,
    override val lotNumber: String,
    val lotNumberAddition: String,
    override val imageUrl: String?,
    override val lotUrl: String,
    val validUntil: DateTime,
    override val amountInCents: Long,
) : CheckoutItem {
    override val id: String get() = itemId
    /**
     * Always null, because a summary carries no delivery countries.
     */
    override val deliveryCountries: List<String>?
        get() = null
}

/*
 * Holds one checkout lot with its own external lot id, expiry and delivery countries, exposing it
 * through the CheckoutItem interface.
 */
package com.brideto.checkoutv2.model

import org.joda.time.DateTime

data class CheckoutItemShort(
    override val id: String,
    override val title: String,
    override val externalAuctionId: String,
    val externalLotId: String,
    override val lotNumber: String,
    override val imageUrl: String?,
    val lotUrlSuffix: String,
    val validUntil: DateTime,
    override val amountInCents: Long,
    override val deliveryCountries: List<String>,
) : CheckoutItem {
    /**
     * lotUrl returns the stored suffix unchanged, not a full address.
     */
    override val lotUrl: String
        get() = lotUrlSuffix
}

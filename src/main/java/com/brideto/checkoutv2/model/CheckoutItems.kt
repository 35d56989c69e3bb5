/*
 * Groups one buyer's checkout lots into delivery and pickup lists.
 */
package com.brideto.checkoutv2.model

data class CheckoutItems(
    val deliveryItems: List<CheckoutItemShort>,
    val pickupItems: List<CheckoutItemShort>,
    val buyerId: String,
) {
    val totalSize: Int
        get() = deliveryItems.size + pickupItems.size
}

/*
 * Groups one buyer's checkout items into delivery and pickup lists.
 */
package com.brideto.checkout.model

data class CheckoutItems(
    val deliveryItems: List<CheckoutItemShort>,
    val pickupItems: List<CheckoutItemShort>,
    val buyerId: String,
) {
    /**
     * Sums both lists, e.g. 2 delivery plus 1 pickup gives 3.
     */
    val totalSize: Int
        get() = deliveryItems.size + pickupItems.size
}

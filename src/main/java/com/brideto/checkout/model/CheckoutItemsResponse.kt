/*
 * Wraps a list of CheckoutItems groups, each carrying its own buyerId, as one response.
 */
package com.brideto.checkout.model

data class CheckoutItemsResponse(
    val checkoutItemsResponses: List<CheckoutItems>,
)

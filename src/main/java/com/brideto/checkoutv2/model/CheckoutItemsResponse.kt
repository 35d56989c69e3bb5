/*
 * Wraps a list of per-buyer checkout item groups as one response.
 */
package com.brideto.checkoutv2.model

data class CheckoutItemsResponse(
    val checkoutItemsResponses: List<CheckoutItems>,
)

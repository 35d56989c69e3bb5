/*
 * Body for creating a basket: checkout item strings plus an optional delivery country.
 */
package com.brideto.checkout.model

data class BasketRequest(
    val deliveryCountry: String? = null,
    val checkoutItems: List<String>
)

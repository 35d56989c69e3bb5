/*
 * Carries the checkout item ids and an optional delivery country for a basket update.
 */
package com.brideto.checkout.model

data class BasketUpdate(
  val checkoutItemsUpdate: Update
) {
  data class Update(
    val checkoutItemIds: List<String>,
    val deliveryCountry: String? = null
  )
}

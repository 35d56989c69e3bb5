/*
 * Holds a basket returned from checkout: item summaries, totals in cents, and optional versioned
 * delivery and billing addresses.
 */
package com.brideto.checkout.model

data class BasketResponse(
  val id: String,
  val items: List<CheckoutItemSummary>,
  val subTotalInCents: Long,
  val totalAdditionalCostsInCents: Long,
  val totalInCents: Long,
  val deliveryCountry: String?,
  val versionedDeliveryAddressIdResponse: VersionedAddress?,
  val versionedBillingAddressIdResponse: VersionedAddress?
) {
  /**
   * False when deliveryCountry is null or empty.
   */
  val isDelivery: Boolean
    get() = !deliveryCountry.isNullOrEmpty()

  data class VersionedAddress(
    val addressId: String,
    val version: Long
  )
}

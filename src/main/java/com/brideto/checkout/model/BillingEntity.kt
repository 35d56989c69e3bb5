/*
 * Billing entity record whose operatingCountry decides whether CheckoutItem keeps its id.
 */
package com.brideto.checkout.model

data class BillingEntity(
  val id: Int,
  val name: String,
  val country: String,
  val operatingCountry: String
)

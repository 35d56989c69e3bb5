/*
 * Groups an auction ID, a locale string and a Platform value into one input.
 */
package com.brideto.type

data class AdditionalInformationInput(
  val auctionId: String,
  val locale: String,
  val platform: Platform
)

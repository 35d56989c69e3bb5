package com.brideto.type

/**
 * The amount is whole cents in a Long, so 12.50 is sent as 1250.
 */
data class BidRequest(
  val amountInCents: kotlin.Long,
  val bidType: BidType,
  val currency: Currency,
  val lotId: String,
)

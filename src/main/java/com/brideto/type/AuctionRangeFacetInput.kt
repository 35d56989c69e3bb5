/*
 * Carries one range facet request: the facet chosen, plus its min and max values as Long.
 */
package com.brideto.type

data class AuctionRangeFacetInput(
  val identifier: AuctionRangeFacetName,
  val max: kotlin.Long,
  val min: kotlin.Long
)

/*
 * Pairs an auction facet name with the string values to match.
 */
package com.brideto.type

data class LotsByAuctionValueFacetInput(
  val identifier: LotsByAuctionFacetName,
  val values: List<String>,
)

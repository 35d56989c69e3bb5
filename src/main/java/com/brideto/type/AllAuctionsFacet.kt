/*
 * Pairs an AllAuctionsFacetName identifier with a list of string values.
 */
package com.brideto.type

data class AllAuctionsFacet(
  val identifier: AllAuctionsFacetName,
  val values: List<String>
)

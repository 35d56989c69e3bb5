/*
 * Carries one value facet request: the facet chosen plus the filter strings for it.
 */
package com.brideto.type

data class AuctionValueFacetInput(
  val filters: List<String>,
  val identifier: AuctionValueFacetName
)

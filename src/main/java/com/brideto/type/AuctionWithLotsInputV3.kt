/*
 * Immutable input bundling an auction display id, locale, paging, sort order and facet filters.
 */
package com.brideto.type

data class AuctionWithLotsInputV3(
  val displayId: String,
  val locale: String,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
  val rangeFacetInputs: List<LotRangeFacetInput>,
  val sortBy: LotsSortingOption,
  val valueFacetInputs: List<LotsByAuctionValueFacetInput>,
)

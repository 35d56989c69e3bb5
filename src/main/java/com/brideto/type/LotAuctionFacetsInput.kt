package com.brideto.type

import com.apollographql.apollo3.api.Optional

/**
 * The parent input-type for the facetting query. This input type defines how a facetting query must be performed.
 */
data class LotAuctionFacetsInput(
  val auctionDisplayId: String,
  val locale: String,
  val rangeFacetInputs: List<LotRangeFacetInput>,
  val requestedRangeFacetInputs: List<LotRangeFacetName>,
  val requestedValueFacetInputs: List<LotValueFacetName>,
  val valueFacetInputs: List<LotValueFacetInput>,
  val valueFilterResultSize: Optional<Int?> = Optional.Absent,
)

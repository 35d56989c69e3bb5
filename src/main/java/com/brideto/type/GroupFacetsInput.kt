/*
 * Bundles bidding statuses, a locale, and range and value facet filters.
 */
package com.brideto.type

data class GroupFacetsInput(
  val biddingStatuses: List<BiddingStatus>,
  val locale: String,
  val rangeFacetInputs: List<GroupRangeFacetInput>,
  val valueFacetInputs: List<GroupValueFacetInput>
)

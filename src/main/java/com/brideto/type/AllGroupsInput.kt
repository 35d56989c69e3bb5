package com.brideto.type

/**
 * No field is nullable, so every value must be supplied when building the input.
 */
data class AllGroupsInput(
  val biddingStatuses: List<BiddingStatus>,
  /**
   * The list of facet requests for Groups
   */
  val facets: List<AllGroupsFacet>,
  val locale: String,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
  /**
   * The list of range facet requests for Groups
   */
  val rangeFacets: List<GroupRangeFacetInput>,
  val sortBy: GroupsSortingOption
)

package com.brideto.type

/**
 * Input for querying lot by category IDs
 */
data class LotsByCategoryIdsInputV2(
  val categories: List<String>,
  val categoryLevel: CategoryLevel,
  val locale: String,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
  val rangeFacets: List<LotRangeFacetInput>,
  val sortBy: LotsSortingOption,
  val valueFacets: List<LotsByCategoryIdsFacet>
)

package com.brideto.type

import com.apollographql.apollo3.api.Optional

/**
 * The input-type for searching lots based on a parent-category.
 */
data class LotCategoryFacetsInputV2(
  val categoryId: String,
  val categoryLevel: CategoryLevel,
  val locale: String,
  val rangeFacetInputs: List<LotRangeFacetInput>,
  val requestedRangeFacetInputs: List<LotRangeFacetName>,
  val requestedValueFacetInputs: List<LotValueFacetName>,
  val valueFacetInputs: List<LotValueFacetInput>,
  val valueFilterResultSize: Optional<Int?> = Optional.Absent,
)

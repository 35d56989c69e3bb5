/*
 * Plain Apollo fragment data with no behavior: the facets offered for filtering, as option lists
 * with counts or as min–max ranges, next to the facets already applied, each kind keyed by its
 * facet-name enum.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment
import com.brideto.type.LotRangeFacetName
import com.brideto.type.LotValueFacetName

data class Facets(
  val valueFacets: List<ValueFacet>,
  val rangeFacets: List<RangeFacet>,
  val appliedValueFacets: List<AppliedValueFacet>,
  val appliedRangeFacets: List<AppliedRangeFacet>
) : Fragment.Data {

  /**
   * Each Filter pairs a display name and value with a count.
   */
  data class ValueFacet(
    val identifier: LotValueFacetName,
    val filters: List<Filter>
  )

  data class RangeFacet(
    val identifier: LotRangeFacetName,
    val min: Long,
    val max: Long
  )

  /**
   * Applied filters hold only bare strings, not full Filter records.
   */
  data class AppliedValueFacet(
    val identifier: LotValueFacetName,
    val filters: List<String>
  )

  data class AppliedRangeFacet(
    val identifier: LotRangeFacetName,
    val min: Long,
    val max: Long
  )

  data class Filter(
    val name: String,
    val value: String,
    val count: Long
  )
}

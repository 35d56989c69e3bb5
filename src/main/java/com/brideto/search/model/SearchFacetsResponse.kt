/*
 * Carries the value and range facets offered for a search, together with the value, range and
 * nested value facets currently applied.
 */
package com.brideto.search.model

import com.brideto.lots.filter.FilterOptions

data class SearchFacetsResponse(
    val valueFacets: List<FilterOptions.ValueFacet>,
    val rangeFacets: List<FilterOptions.RangeFacet>,

    val appliedValueFacets: List<AppliedValueFacet>,
    val appliedRangeFacets: List<AppliedRangeFacet>,
    val appliedNestedValueFacets: List<AppliedNestedValueFacet>,
)

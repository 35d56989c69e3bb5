/*
 * Wraps a list of nested value facets of type FilterOptions.ValueFacet.
 */
package com.brideto.search.model

import com.brideto.lots.filter.FilterOptions

data class SearchNestedFacetsResponse(val nestedValueFacets: List<FilterOptions.ValueFacet>)

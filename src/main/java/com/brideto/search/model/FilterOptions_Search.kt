/*
 * Flattens filter options into one identifier-to-string map: value facets become comma-joined
 * filters, and range facets become "min,max" strings.
 */
package com.brideto.search.model

import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.model.toRangeFacetInputs
import com.brideto.lots.model.toValueFacetInputs

fun List<FilterOptions>.toSearchFacetsInput(): Map<String, String> {
    val valueFacets = toValueFacetInputs { identifier, filters ->
        identifier to filters.joinToString(",")
    }.toMap()

    // For example, min 10 and max 50 give "10,50".
    val rangeFacets = toRangeFacetInputs { identifier, min, max ->
        identifier to "$min,$max"
    }.toMap()

    // If an identifier appears in both maps, the range entry wins, because map plus keeps the
    // right-hand value.
    return valueFacets + rangeFacets
}

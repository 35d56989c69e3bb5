/*
 * Turns a list of filter facets into query strings, one per filter field, each read from the first
 * facet whose id matches. fromOptions builds the third category level from the checked nested
 * leaves of the categoryLevel2 facet. fromOptionsV2 instead follows the first value option down
 * from categoryLevel1 to reach levels two and three. Both return one shared all-null instance when
 * the list is null or empty.
 */
package com.brideto.search.model

import com.brideto.lots.filter.FilterOptions

data class SearchFilters(
    val categoryLevel1: String? = null,
    val categoryLevel2: String?,
    val categoryLevel3: String?,
    val countries: String?,
    val brands: String?,
    val auctions: String?,
    val yearsBuilt: String?,
    val amounts: String?,
) {
    companion object {
        /**
         * Shared result for null or empty input, so every field reads null.
         */
        private val EMPTY = SearchFilters(null, null, null, null, null, null, null, null)

        fun fromOptions(options: List<FilterOptions>?): SearchFilters {
            if (options.isNullOrEmpty()) return EMPTY
            // Only a ValueFacet yields leaf filters; a facet of another type with this id leaves
            // categoryLevel3 null.
            val categoryFacet = options.firstOrNull { it.id == "categoryLevel2" } as? FilterOptions.ValueFacet
            // Checked leaves with parents A, B, A and values x, y, z become "A:x,A:z,B:y", because
            // grouping keeps the order in which each parent first appears.
            val allLeafFilters = categoryFacet?.filters
                ?.asSequence()
                ?.flatMap { it.nestedOptions?.filters.orEmpty() }
                ?.filter { it.isChecked }

            // Checked leaf filters as "parentId:value" pairs, grouped by parent
            val categoryLevel3 = allLeafFilters?.groupBy { it.parentId }
                ?.flatMap { (parentId, filters) ->
                    filters.map { "$parentId:${it.value}" }
                }
                ?.joinToString(",")

            // categoryLevel1 keeps its null default on this path.
            return SearchFilters(
                categoryLevel2 = options.firstOrNull { it.id == "categoryLevel2" }?.queryValue,
                categoryLevel3 = categoryLevel3,
                countries = options.firstOrNull { it.id == "countries" }?.queryValue,
                brands = options.firstOrNull { it.id == "brands" }?.queryValue,
                auctions = options.firstOrNull { it.id == "auctions" }?.queryValue,
                yearsBuilt = options.firstOrNull { it.id == "yearsBuilt" }?.queryValue,
                amounts = options.firstOrNull { it.id == "amounts" }?.queryValue
            )
        }

        fun fromOptionsV2(options: List<FilterOptions>?): SearchFilters {
            if (options.isNullOrEmpty()) return EMPTY
            val categoryFilterLevel1 = options.firstOrNull { it.id == "categoryLevel1" }
            // Each level is reached only through the first value option's nested options, and a
            // null at any step leaves the deeper levels null.
            val categoryFacetLevel2 = categoryFilterLevel1?.valueOptions?.first()?.nestedOptions
            val categoryFacetLevel3 = categoryFacetLevel2?.valueOptions?.first()?.nestedOptions

            return SearchFilters(
                categoryLevel1 = categoryFilterLevel1?.queryValue,
                categoryLevel2 = categoryFacetLevel2?.queryValue,
                categoryLevel3 = categoryFacetLevel3?.queryValue,
                countries = options.firstOrNull { it.id == "countries" }?.queryValue,
                brands = options.firstOrNull { it.id == "brands" }?.queryValue,
                auctions = options.firstOrNull { it.id == "auctions" }?.queryValue,
                yearsBuilt = options.firstOrNull { it.id == "yearsBuilt" }?.queryValue,
                amounts = options.firstOrNull { it.id == "amounts" }?.queryValue
            )
        }
    }
}

/*
 * Declares the suspending contract for fetching one page of lots for a set of category ids at a
 * given level, sorted and narrowed by value and range facets. Callers choose the page number and
 * size, and whether caching applies.
 */
package com.brideto.categories.api

import com.brideto.GetLotsByCategoriesPagedQuery
import com.brideto.type.CategoryLevel
import com.brideto.type.LotRangeFacetInput
import com.brideto.type.LotsByCategoryIdsFacet
import com.brideto.type.LotsSortingOption

interface LotsByCategoriesGraph {
    suspend fun getLotsByCategories(categoryIds: List<String>,
                                    categoryLevel: CategoryLevel,
                                    sortBy: LotsSortingOption,
                                    valueFacets: List<LotsByCategoryIdsFacet>,
                                    rangeFacets: List<LotRangeFacetInput>,
                                    pageNumber: Int,
                                    pageSize: Int,
                                    useCaching: Boolean): GetLotsByCategoriesPagedQuery.PagedLots
}

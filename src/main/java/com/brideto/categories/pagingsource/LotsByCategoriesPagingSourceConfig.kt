/*
 * Describes what a lots-by-categories paging source queries: the category ids, their level, and
 * optional settings.
 */
package com.brideto.categories.pagingsource

import com.brideto.categories.CategoryLevel
import com.brideto.lots.filter.FilterOptions
import com.brideto.type.CategoryLevel as BvaCategoryLevel

/**
 * The parent fields, when set, replace categoryIds and level only in the repository's facet
 * requests.
 */
data class LotsByCategoriesPagingSourceConfig(
    val categoryIds: List<String>,
    val level: CategoryLevel,
    val parentCategoryId: String? = null,
    val parentLevel: BvaCategoryLevel? = null,
    val useCaching: Boolean = false,
    val initialFilters: List<FilterOptions>? = null
)

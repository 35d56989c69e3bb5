/*
 * Supplies category lot listings and their filter facets on top of ApolloLotsRepository. Each new
 * paging source and each facet request reads a fresh config from pagingConfigFactory, so the
 * categories, level and caching flag can change between calls. The factory is also called once
 * during construction to hand initialFilters to the superclass. Listings are filtered by the
 * buffered facets. Facet requests use the filters passed in and fall back to default facet names
 * when none are requested.
 */
package com.brideto.categories.repository

import com.brideto.categories.CategoryLevel
import com.brideto.categories.api.LotsByCategoriesGraph
import com.brideto.categories.pagingsource.LotsByCategoriesPagingSource
import com.brideto.categories.pagingsource.LotsByCategoriesPagingSourceConfig
import com.brideto.fragment.Facets
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.api.FacetsGraph
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.model.toLotsByCategoryIdsFacets
import com.brideto.lots.model.toRangeFacetInputs
import com.brideto.lots.model.toRequestedRangeFacetInputs
import com.brideto.lots.model.toRequestedValueFacetInputs
import com.brideto.lots.model.toValueFacetInputs
import com.brideto.lots.repository.ApolloLotsRepository
import com.brideto.lots.sort.LotSortOption
import com.brideto.paging.ApiConfig
import com.brideto.paging.ApolloApiConfig
import com.brideto.paging.RetrofitPagingSource
import com.brideto.type.LotRangeFacetName
import com.brideto.type.LotValueFacetName

class CategoryLotsRepository(
    sort: LotSortOption,
    private val facetsGraph: FacetsGraph,
    private val lotsByCategoriesGraph: LotsByCategoriesGraph,
    private val apiConfig: ApiConfig = ApolloApiConfig,
    private val pagingConfigFactory: () -> LotsByCategoriesPagingSourceConfig
) : ApolloLotsRepository(
    sort, 
    apiConfig,
    pagingConfigFactory().initialFilters
) {
    /**
     * This is recomputed from the factory on every access rather than stored, so it follows the
     * current config.
     */
    private val categoryLevel: CategoryLevel
        get() = pagingConfigFactory().level

    override fun createPagingSource(): RetrofitPagingSource<Lot> {
        // bufferedFacets from the base repository are converted with the same transformers that
        // facet requests use. The value inputs are then reshaped into the category-specific facet
        // type.
        return LotsByCategoriesPagingSource(
            apiConfig = apiConfig,
            config = pagingConfigFactory(),
            sort = sort,
            valueFacets = bufferedFacets.toValueFacetInputs(VALUE_TRANSFORMER).toLotsByCategoryIdsFacets(),
            rangeFacets = bufferedFacets.toRangeFacetInputs(RANGE_TRANSFORMER),
            graph = lotsByCategoriesGraph
        )
    }

    /**
     * currentConfig supplies the active value and range filters. modified is forwarded only to the
     * selection of requested value facets, together with a false flag.
     */
    override suspend fun getFacets(
        currentConfig: List<FilterOptions>,
        modified: FilterOptions?
    ): Facets {
        // The config is read once so that the category id and parent level come from one snapshot.
        // The categoryLevel getter still calls the factory again on each use below.
        val config = pagingConfigFactory()
        // A set parent category is queried in place of the first category id. If there is no
        // parent and categoryIds is empty, first() throws.
        return facetsGraph.getCategoryLotFacets(
            categoryId = config.parentCategoryId ?: config.categoryIds.first(),
            categoryLevel = (config.parentLevel ?: categoryLevel.apolloLevel),
            valueFacetSize = VALUE_REQUEST_SIZE,
            valueFacets = currentConfig.toValueFacetInputs(VALUE_TRANSFORMER),
            rangeFacets = currentConfig.toRangeFacetInputs(RANGE_TRANSFORMER),
            requestedValueFacets = currentConfig
                .toRequestedValueFacetInputs(modified = modified, false) { LotValueFacetName.valueOf(value = it) }
                .ifEmpty {
                    // These are the default value facets, used when none are requested.
                    // listOfNotNull drops subcategoryLevel when it is null, which leaves brands,
                    // countries and auctions.
                    listOfNotNull(
                        categoryLevel.subcategoryLevel,
                        LotValueFacetName.brands,
                        LotValueFacetName.countries,
                        LotValueFacetName.auctions
                    )
                },
            requestedRangeFacets = currentConfig
                .toRequestedRangeFacetInputs { LotRangeFacetName.valueOf(value = it) }
                .ifEmpty {
                    // These are the default range facets: amounts and end dates. Only the facets
                    // part of the response is returned.
                    listOf(
                        LotRangeFacetName.amounts,
                        LotRangeFacetName.endDates
                    )
                }
        ).facets
    }
}

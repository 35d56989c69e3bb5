/*
 * Loads one page of lots for a set of categories from the lots-by-categories graph and turns it
 * into the paging model. The base RetrofitPagingSource calls doRequest with a page key and a load
 * size. The sort, facets, config and graph are fixed when the source is built, so changing any of
 * them means building a new source.
 */
package com.brideto.categories.pagingsource

import com.brideto.categories.api.LotsByCategoriesGraph
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.model.PagedLots
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.toApollo
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource
import com.brideto.type.LotRangeFacetInput
import com.brideto.type.LotsByCategoryIdsFacet

internal class LotsByCategoriesPagingSource(
    apiConfig: ApiConfig,
    private val config: LotsByCategoriesPagingSourceConfig,
    private val sort: LotSortOption,
    private val valueFacets: List<LotsByCategoryIdsFacet>,
    private val rangeFacets: List<LotRangeFacetInput>,
    private val graph: LotsByCategoriesGraph
) : RetrofitPagingSource<Lot>(apiConfig) {
    /**
     * The key becomes the page number and loadSize becomes the page size. The returned page number
     * and size come from the response, not from the request.
     */
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Lot> {
        val lots = graph.getLotsByCategories(
            categoryIds = config.categoryIds,
            categoryLevel = config.level.apolloLevel,
            sortBy = sort.toApollo(),
            valueFacets = valueFacets,
            rangeFacets = rangeFacets,
            pageNumber = key,
            pageSize = loadSize,
            useCaching = config.useCaching
        )
        // lastPage is the inverse of hasNext, totalSize is converted with toInt, and each result's
        // lot list fragment is mapped into a Lot.
        return PagedLots(
            pageNumber = lots.pageNumber,
            pageSize = lots.pageSize,
            totalSize = lots.totalSize.toInt(),
            lastPage = !lots.hasNext,
            lots = lots.results.map { Lot.fromApolloFragment(it.lotListFragment) }
        )
    }
}

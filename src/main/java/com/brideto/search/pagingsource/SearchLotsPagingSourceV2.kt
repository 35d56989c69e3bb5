/*
 * Loads one page of search results for a paging source. The query term, sort, filter facets,
 * radius and locale given at construction go into a single search call. The response is reshaped
 * into a PagedLots page, and each search result is converted into a Lot.
 */
package com.brideto.search.pagingsource

import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.lots.filter.queryString
import com.brideto.lots.model.PagedLots
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.toRedis
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource
import com.brideto.search.api.SearchApi
import com.brideto.search.model.toSearchFacetsInput

class SearchLotsPagingSourceV2(
    apiConfig: ApiConfig,
    private val config: SearchLotsPagingSourceConfig,
    private val api: SearchApi,
    private val sortOption: LotSortOption,
    private val filterOptions: List<FilterOptions>?,
    private val radiusRangeOption: RadiusRangeFilterConfig?,
    private val locale: String = LocaleProviderImpl.getResourcesLanguage()
) : RetrofitPagingSource<Lot>(apiConfig) {
    /**
     * The paging key is sent as the page number and loadSize as the page size. A null filter list
     * sends an empty query map, while a null radius sends a null radiusQuery. The locale defaults
     * to the resource language read when the source is built.
     */
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Lot> =
        api.getSearchV2(
            config.searchQuery.term,
            platform = "TWK",
            sort = sortOption.toRedis(),
            queryMap = filterOptions?.toSearchFacetsInput() ?: emptyMap(),
            radiusQuery = radiusRangeOption?.queryString(),
            pageNumber = key,
            pageSize = loadSize,
            locale = locale
        ).run {
            // lastPage is the negation of hasNext, so a response with hasNext false marks this
            // page as the last one.
            PagedLots(
                pageNumber = pageNumber,
                pageSize = pageSize,
                totalSize = totalSize,
                lastPage = !hasNext,
                lots = results.map { Lot.fromSearchLot(it) }
            )
        }
}

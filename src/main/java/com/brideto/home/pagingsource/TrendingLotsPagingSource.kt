/*
 * Loads pages of trending lots through the paging base class. The graph call takes only the page
 * key and load size, with no further filters.
 */
package com.brideto.home.pagingsource

import com.brideto.home.api.TrendingLotsGraph
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.model.PagedLots
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

class TrendingLotsPagingSource constructor(
    apiConfig: ApiConfig,
    private val graph: TrendingLotsGraph
) : RetrofitPagingSource<Lot>(apiConfig) {
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Lot> {
        val page = graph.getTrendingLots(key, loadSize)
        // The total size is converted to Int, and hasNext is inverted so the page is marked final
        // when no next page exists.
        return PagedLots(
            page.pageNumber,
            page.pageSize,
            page.totalSize.toInt(),
            !page.hasNext,
            page
                .results
                .map { fragment -> Lot.fromApolloFragment(fragment.lotListFragment) }
        )
    }
}

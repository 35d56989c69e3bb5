/*
 * Loads pages of highlighted lots for a set of auction display IDs through the paging base class.
 * Each API result page becomes a lot page, with each fragment mapped to a Lot.
 */
package com.brideto.home.pagingsource

import com.brideto.home.api.HighlightedLotsGraph
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.model.PagedLots
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

class HighlightedLotsPagingSource constructor(
    apiConfig: ApiConfig,
    private val graph: HighlightedLotsGraph,
    private val config: HighlightedLotsPagingSourceConfig
) : RetrofitPagingSource<Lot>(apiConfig) {
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Lot> {
        // With no auction IDs the API is never called: a final, empty page with page 0, size 10
        // and total 0 is returned instead.
        if (config.auctionDisplayIds.isEmpty()) {
            return PagedLots(0, 10, 0, true, emptyList())
        }
        val page = graph.getHighlightedLots(config.auctionDisplayIds, key, loadSize)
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

/*
 * Loads pages of recently opened auctions through the paging base class. The config's zero-lot
 * filter, day count and sort order go with each page key and load size.
 */
package com.brideto.home.pagingsource

import com.brideto.auctions.api.AuctionsGraph
import com.brideto.auctions.model.Auction
import com.brideto.auctions.model.PagedAuction
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

class NowOpenAuctionsPagingSource constructor(
    apiConfig: ApiConfig,
    private val graph: AuctionsGraph,
    private val config: NowOpenAuctionsPagingSourceConfig
) : RetrofitPagingSource<Auction>(apiConfig) {
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Auction> {
        val page = graph.getRecentlyOpenedAuctions(
            config.hideZeroLotAuctions,
            config.numberOfDays,
            key,
            loadSize,
            config.sortOrder
        )
        // The API's hasNext flag is inverted into the last-page flag, the total size is converted
        // to Int, and each result fragment is mapped to an Auction.
        return PagedAuction(
            page.pageNumber,
            page.pageSize,
            page.totalSize.toInt(),
            !page.hasNext,
            page.results.map { Auction.fromApollo(it.auctionFragment) }
        )
    }
}

/*
 * Fetches one page of auction groups per call: doRequest passes the page key and load size to
 * graph.getGroups, along with the stored facet filters and the config's bidding status, group sort
 * and caching flag. It then wraps the response in a PagedAuction, which RetrofitPagingSource
 * receives as a Paginated.
 */
package com.brideto.auctions.pagingsource

import com.brideto.GetGroupsPagedQuery
import com.brideto.auctions.api.AuctionsGraph
import com.brideto.auctions.model.Auction
import com.brideto.auctions.model.PagedAuction
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource
import com.brideto.type.AllGroupsFacet
import com.brideto.type.GroupRangeFacetInput

class AuctionsPagingSource(
    apiConfig: ApiConfig,
    private val groupValueFacets: List<AllGroupsFacet>,
    private val groupRangeFacets: List<GroupRangeFacetInput>,
    private val graph: AuctionsGraph,
    private val config: AuctionsPagingSourceConfig
) : RetrofitPagingSource<Auction>(apiConfig) {
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Auction> {
        return graph.getGroups(
            pageNumber = key,
            pageSize = loadSize,
            type = config.biddingStatus,
            sort = config.groupSortingOption,
            facets = groupValueFacets,
            rangeFacets = groupRangeFacets,
            useCaching = config.useCaching
        ).run {
            // lastPage is the inverse of hasNext, so the page context that PagedAuction builds
            // from !lastPage gets hasNext back; totalSize is converted with toInt.
            PagedAuction(
                pageNumber = pageNumber,
                pageSize = pageSize,
                totalSize = totalSize.toInt(),
                lastPage = !hasNext,
                list = results.map { result: GetGroupsPagedQuery.Result ->
                    Auction.fromApollo(result.allGroupFragment)
                }
            )
        }
    }
}

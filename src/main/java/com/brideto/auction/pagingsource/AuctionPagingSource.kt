/*
 * Loads one page of an auction's lots through AuctionGraph and turns the listing into PagedLots
 * for the RetrofitPagingSource base class. doRequest picks the combined lots-and-auction query or
 * the lots-only query from config.includeAuction. It reports each load through onPageLoad and then
 * maps the listing fragment into Lot items and page metadata.
 */
package com.brideto.auction.pagingsource

import com.brideto.auction.api.AuctionGraph
import com.brideto.auctions.model.Auction
import com.brideto.fragment.LotsListingFragment
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.model.PagedLots
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource
import com.brideto.type.LotRangeFacetInput
import com.brideto.type.LotsByAuctionValueFacetInput
import com.brideto.type.LotsSortingOption

/**
 * Sort and facets are vals fixed for the life of this source, so other filters need a new
 * instance.
 */
class AuctionPagingSource(
    apiConfig: ApiConfig,
    private val config: AuctionPagingSourceConfig,
    private val sort: LotsSortingOption,
    private val valueFacets: List<LotsByAuctionValueFacetInput>,
    private val rangeFacets: List<LotRangeFacetInput>,
    private val graph: AuctionGraph,
    private val onPageLoad: Function3<@ParameterName(name = "page") Int, @ParameterName(
        name = "pageSize"
    ) Int, @ParameterName(name = "auction") Auction?, Unit>,
) : RetrofitPagingSource<Lot>(apiConfig) {

    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Lot> {
        val lotsListing: LotsListingFragment
        val auction: Auction?
        if (config.includeAuction) {
            // requireNotNull throws IllegalArgumentException when the source has no displayId, so
            // the load fails before any query runs.
            val displayId = requireNotNull(config.auctionSource.displayId) { "Auction displayId required for auctionWithLots query" }
            val query = graph.getLotsAndAuction(
                auctionDisplayId = displayId,
                sortBy = sort,
                valueFacets = valueFacets,
                rangeFacets = rangeFacets,
                pageNumber = key,
                pageSize = loadSize,
            )
            lotsListing = query.lots.lotsListingFragment
            // Only this branch builds an Auction; the lots-only branch passes null on to
            // onPageLoad.
            auction = Auction.fromApollo(query.auction.auctionFragment)
        } else {
            val displayId = requireNotNull(config.auctionSource.displayId) { "Auction displayId required for auctionWithLots query" }
            val query = graph.getLots(
                auctionDisplayId = displayId,
                sortBy = sort,
                valueFacets = valueFacets,
                rangeFacets = rangeFacets,
                pageNumber = key,
                pageSize = loadSize,
            )
            lotsListing = query.lots.lotsListingFragment
            auction = null
        }

        // Runs after every successful query and before the results are mapped. It receives the
        // requested key and loadSize, not the page number and size the server returned.
        onPageLoad(key, loadSize, auction)

        val getItems = lotsListing.results.map { Lot.fromApolloFragment(it.lotListFragment) }
        val getPageNumber = lotsListing.pageNumber
        val getPageSize = lotsListing.pageSize
        val getTotal = lotsListing.totalSize.toInt()
        // lastPage is the negation of hasNext, so hasNext = false marks the final page.
        val getLast = !lotsListing.hasNext
        return PagedLots(
            pageNumber = getPageNumber,
            pageSize = getPageSize,
            totalSize = getTotal,
            lastPage = getLast,
            lots = getItems
        )
    }
}

/*
 * Supplies paged lots for a single auction, plus the filter facets for them, on top of
 * ApolloLotsRepository. Paging goes through AuctionPagingSource, which is built from the current
 * sort and the buffered facet selections split into value and range inputs. Facet queries go to
 * FacetsGraph, keyed by the auction's displayId, and fall back to fixed default facet sets when
 * the filter configuration names none.
 */
package com.brideto.auction.repository

import com.brideto.auction.AuctionSource
import com.brideto.auction.api.AuctionGraph
import com.brideto.auction.pagingsource.AuctionPagingSource
import com.brideto.auction.pagingsource.AuctionPagingSourceConfig
import com.brideto.auctions.model.Auction
import com.brideto.fragment.Facets
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.api.FacetsGraph
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.model.toLotsByAuctionFacets
import com.brideto.lots.model.toRangeFacetInputs
import com.brideto.lots.model.toRequestedRangeFacetInputs
import com.brideto.lots.model.toRequestedValueFacetInputs
import com.brideto.lots.model.toValueFacetInputs
import com.brideto.lots.repository.ApolloLotsRepository
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.toApollo
import com.brideto.paging.ApiConfig
import com.brideto.paging.ApolloApiConfig
import com.brideto.paging.RetrofitPagingSource
import com.brideto.type.LotRangeFacetName
import com.brideto.type.LotValueFacetName
import com.brideto.type.LotsByAuctionFacetName
import com.brideto.type.LotsByAuctionValueFacetInput

/**
 * includeAuction goes into the paging source config, and onPageLoaded is handed on to
 * AuctionPagingSource unchanged.
 */
class AuctionLotsRepository(
    sort: LotSortOption,
    private val facetsGraph: FacetsGraph,
    private val auctionGraph: AuctionGraph,
    private val auctionSource: AuctionSource,
    private val includeAuction: Boolean = false,
    private val defaultOpenLots: Boolean = false,
    private val apiConfig: ApiConfig = ApolloApiConfig,
    private val onPageLoaded: (auctionCode: Int, lotCount: Int, auction: Auction?) -> Unit
) : ApolloLotsRepository(sort, apiConfig) {

    /**
     * Sort and bufferedFacets are read when this is called, so a new paging source reflects the
     * selections as they stand at that moment.
     */
    override fun createPagingSource(): RetrofitPagingSource<Lot> = AuctionPagingSource(
        apiConfig,
        AuctionPagingSourceConfig(auctionSource, includeAuction),
        sort.toApollo(),
        bufferedFacets.toValueFacetInputs(VALUE_TRANSFORMER).toLotsByAuctionFacets().toMutableList().apply {
            // Only show available lots by default unless a status filter is already set
            if (defaultOpenLots && none { it.identifier == LotsByAuctionFacetName.status }) {
                // Example: with defaultOpenLots true and only a brand filter chosen, the list
                // gains status AVAILABLE. If a status facet is already in the list, nothing is
                // added.
                add(LotsByAuctionValueFacetInput(identifier = LotsByAuctionFacetName.status, values = listOf("AVAILABLE")))
            }
        },
        bufferedFacets.toRangeFacetInputs(RANGE_TRANSFORMER),
        auctionGraph,
        onPageLoaded
    )

    /**
     * Only the facets part of the response is returned. The modified option affects just the
     * requested value facets.
     */
    override suspend fun getFacets(currentConfig: List<FilterOptions>, modified: FilterOptions?): Facets {
        // The !! throws NullPointerException when the source has no displayId, so facets load only
        // for sources that carry one.
        val id = auctionSource.displayId!!

        return facetsGraph.getAuctionLotFacets(
            auctionDisplayId = id,
            valueFacetSize = VALUE_REQUEST_SIZE,
            valueFacets = currentConfig.toValueFacetInputs(VALUE_TRANSFORMER),
            rangeFacets = currentConfig.toRangeFacetInputs(RANGE_TRANSFORMER),
            requestedValueFacets = currentConfig.toRequestedValueFacetInputs(modified, false) {
                // Requested value-facet names are turned into LotValueFacetName constants by their
                // exact name.
                LotValueFacetName.valueOf(it)
            }.ifEmpty {
                // When currentConfig yields no requested value facets, this fixed set is asked for
                // instead, so the query never requests an empty list.
                listOf(
                    LotValueFacetName.categoryLevel1,
                    LotValueFacetName.brands,
                    LotValueFacetName.countries,
                    LotValueFacetName.status
                )
            },
            requestedRangeFacets = currentConfig.toRequestedRangeFacetInputs {
                LotRangeFacetName.valueOf(it)
            }.ifEmpty {
                // The same fallback applies to range facets: amounts and yearsBuilt are requested
                // when currentConfig names no range facets.
                listOf(
                    LotRangeFacetName.amounts,
                    LotRangeFacetName.yearsBuilt
                )
            },
        ).facets
    }
}

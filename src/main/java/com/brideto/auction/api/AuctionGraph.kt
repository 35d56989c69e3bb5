/*
 * Declares the suspending calls that load an auction, its additional information and sorted pages
 * of its lots, filtered by value and range facets. Each call returns a typed GraphQL result.
 */
package com.brideto.auction.api

import com.brideto.GetAuctionAdditionalInformationQuery
import com.brideto.GetAuctionQuery
import com.brideto.GetLotsAndAuctionPagedQuery
import com.brideto.GetLotsPagedQuery
import com.brideto.type.LotRangeFacetInput
import com.brideto.type.LotsByAuctionValueFacetInput
import com.brideto.type.LotsSortingOption

interface AuctionGraph {

    /**
     * Either identifier may be null. The implementation leaves a null one out of the query instead
     * of sending it.
     */
    suspend fun getAuction(auctionId: String?, auctionDisplayId: String?): GetAuctionQuery.Auction

    suspend fun getAuctionAdditionalInformation(auctionId: String): GetAuctionAdditionalInformationQuery.AdditionalInformation

    suspend fun getLots(
        auctionDisplayId: String,
        sortBy: LotsSortingOption,
        valueFacets: List<LotsByAuctionValueFacetInput>,
        rangeFacets: List<LotRangeFacetInput>,
        pageNumber: Int,
        pageSize: Int
    ): GetLotsPagedQuery.PagedLots

    suspend fun getLotsAndAuction(
        auctionDisplayId: String,
        sortBy: LotsSortingOption,
        valueFacets: List<LotsByAuctionValueFacetInput>,
        rangeFacets: List<LotRangeFacetInput>,
        pageNumber: Int,
        pageSize: Int
    ) : GetLotsAndAuctionPagedQuery.PagedLotsAndAuction
}

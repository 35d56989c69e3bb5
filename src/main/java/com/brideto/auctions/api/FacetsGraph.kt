/*
 * Declares the suspending facet lookups: auction facets chosen by bidding status and value inputs,
 * and group facets from a single prebuilt GroupFacetsInput.
 */
package com.brideto.auctions.api

import com.brideto.GetAuctionFacetsQuery
import com.brideto.GetGroupFacetsQuery
import com.brideto.type.AuctionValueFacetInput
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupFacetsInput

interface FacetsGraph {
    suspend fun getAuctionFacets(
        type: BiddingStatus,
        inputs: List<AuctionValueFacetInput>
    ): GetAuctionFacetsQuery.Facets

    suspend fun getGroupFacets(input: GroupFacetsInput): GetGroupFacetsQuery.Facets
}

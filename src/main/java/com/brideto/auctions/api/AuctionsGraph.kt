/*
 * Declares suspending paged queries for auctions, groups and recently opened auctions, each
 * returning the generated paged result type of its GraphQL query. Page number, page size and day
 * counts travel as Int here and are widened to Long by the implementation. Only getAuctions and
 * getGroups let the caller choose useCaching.
 */
package com.brideto.auctions.api

import com.brideto.GetAuctionsPagedQuery
import com.brideto.GetGroupsPagedQuery
import com.brideto.GetRecentlyOpenedAuctionsQuery
import com.brideto.type.AllAuctionsFacet
import com.brideto.type.AllGroupsFacet
import com.brideto.type.AuctionsSortingOption
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupRangeFacetInput
import com.brideto.type.GroupsSortingOption

interface AuctionsGraph {
    suspend fun getAuctions(
        pageNumber: Int,
        pageSize: Int,
        type: BiddingStatus,
        sort: AuctionsSortingOption,
        facets: List<AllAuctionsFacet>,
        useCaching: Boolean
    ): GetAuctionsPagedQuery.PagedAuctions

    suspend fun getGroups(
        pageNumber: Int,
        pageSize: Int,
        type: BiddingStatus,
        sort: GroupsSortingOption,
        facets: List<AllGroupsFacet>,
        rangeFacets: List<GroupRangeFacetInput>,
        useCaching: Boolean
    ): GetGroupsPagedQuery.PagedGroups

    /**
     * Takes no bidding status or facets; a window of numberOfDays and the hideZeroLotAuctions
     * switch select the auctions instead.
     */
    suspend fun getRecentlyOpenedAuctions(
        hideZeroLotAuctions: Boolean,
        numberOfDays: Int,
        pageNumber: Int,
        pageSize: Int,
        sort: AuctionsSortingOption
    ): GetRecentlyOpenedAuctionsQuery.PagedAuctions
}

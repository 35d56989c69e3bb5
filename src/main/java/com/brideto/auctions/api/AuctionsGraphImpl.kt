/*
 * Runs the auction and group listing queries against an Apollo client and unwraps each response to
 * its paged payload. Each method builds the generated query input from its arguments, adds
 * Platform.TWK and the stored locale, attaches caching headers, executes the request and reads
 * dataAssertNoErrors, so a response carrying GraphQL errors or no data throws instead of
 * returning. The methods share only the client and locale and need no call order.
 */
package com.brideto.auctions.api

import com.apollographql.apollo3.ApolloClient
import com.brideto.GetAuctionsPagedQuery
import com.brideto.GetGroupsPagedQuery
import com.brideto.GetRecentlyOpenedAuctionsQuery
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.home.api.addCachingHeaders
import com.brideto.home.api.addCachingHeadersConditional
import com.brideto.network.Gateways
import com.brideto.type.AllAuctionsFacet
import com.brideto.type.AllAuctionsInput
import com.brideto.type.AllGroupsFacet
import com.brideto.type.AllGroupsInput
import com.brideto.type.AuctionsByStateInputV2
import com.brideto.type.AuctionsSortingOption
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupRangeFacetInput
import com.brideto.type.GroupsSortingOption
import com.brideto.type.Platform

/**
 * Both defaults are evaluated once per construction, so the locale is fixed for the life of the
 * instance; a language change afterwards is only seen by a new AuctionsGraphImpl.
 */
internal class AuctionsGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO,
    private val locale: String = LocaleProviderImpl.getResourcesLanguage()
) : AuctionsGraph {

    /**
     * Wraps the single type in a one-element biddingStatuses list, always sends
     * hideZeroLotAuctions = false and an empty rangeFacets list, and widens paging to Long; for
     * example page 2 of size 20 is sent as 2L and 20L.
     */
    override suspend fun getAuctions(
        pageNumber: Int,
        pageSize: Int,
        type: BiddingStatus,
        sort: AuctionsSortingOption,
        facets: List<AllAuctionsFacet>,
        useCaching: Boolean
    ) =
        client
            .query(
                GetAuctionsPagedQuery(
                    request = AllAuctionsInput(
                        biddingStatuses = listOf(type),
                        facets = facets,
                        hideZeroLotAuctions = false,
                        locale = locale,
                        pageNumber = pageNumber.toLong(),
                        pageSize = pageSize.toLong(),
                        rangeFacets = emptyList(),
                        sortBy = sort
                    ),
                    platform = Platform.TWK
                )
            )
            .addCachingHeadersConditional(useCaching)
            .execute()
            .dataAssertNoErrors
            .pagedAuctions

    /**
     * Unlike getAuctions, forwards the caller's rangeFacets and sends no hideZeroLotAuctions
     * field; whether caching headers are added still follows useCaching.
     */
    override suspend fun getGroups(
        pageNumber: Int,
        pageSize: Int,
        type: BiddingStatus,
        sort: GroupsSortingOption,
        facets: List<AllGroupsFacet>,
        rangeFacets: List<GroupRangeFacetInput>,
        useCaching: Boolean
    ) =
        client
            .query(
                GetGroupsPagedQuery(
                    request = AllGroupsInput(
                        biddingStatuses = listOf(type),
                        facets = facets,
                        locale = locale,
                        pageNumber = pageNumber.toLong(),
                        pageSize = pageSize.toLong(),
                        rangeFacets = rangeFacets,
                        sortBy = sort
                    ),
                    platform = Platform.TWK
                )
            )
            .addCachingHeadersConditional(useCaching)
            .execute()
            .dataAssertNoErrors
            .pagedGroups

    /**
     * Always calls addCachingHeaders with no flag to switch it off, and passes the input
     * positionally as the query's first argument.
     */
    override suspend fun getRecentlyOpenedAuctions(
        hideZeroLotAuctions: Boolean,
        numberOfDays: Int,
        pageNumber: Int,
        pageSize: Int,
        sort: AuctionsSortingOption
    ) =
        client
            .query(
                GetRecentlyOpenedAuctionsQuery(
                    AuctionsByStateInputV2(
                        hideZeroLotAuctions = hideZeroLotAuctions,
                        locale = locale,
                        numberOfDays = numberOfDays.toLong(),
                        pageNumber = pageNumber.toLong(),
                        pageSize = pageSize.toLong(),
                        sortBy = sort
                    ),
                    platform = Platform.TWK
                )
            )
            .addCachingHeaders()
            .execute()
            .dataAssertNoErrors
            .pagedAuctions
}

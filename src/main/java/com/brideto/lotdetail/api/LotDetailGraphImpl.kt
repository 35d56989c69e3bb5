/*
 * Fetches lot data and manages lot update subscriptions over GraphQL through an Apollo client.
 * Each read method builds a generated query tagged with Platform.TWK, executes it and unwraps the
 * payload with dataAssertNoErrors. That call throws when the response carries GraphQL errors or no
 * data, so callers get either a result or an exception. The three paged lot listings differ only
 * in their input type and fixed sort order. The subscribe and unsubscribe mutations pair a
 * connection id with lot ids and return the mutation's data object.
 */
package com.brideto.lotdetail.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.brideto.GetEstimatedCostsQuery
import com.brideto.GetFollowersCountQuery
import com.brideto.GetLotDetailQuery
import com.brideto.GetLotUpdatesQuery
import com.brideto.GetLotsByAuctionDisplayIdQuery
import com.brideto.GetLotsByCompanyIdQuery
import com.brideto.GetLotsByLocationIdQuery
import com.brideto.GetNextMinimalBidAmountQuery
import com.brideto.GetPersonalizedLotDetailsQuery
import com.brideto.SubscribeToLotsMutation
import com.brideto.UnsubscribeMutation
import com.brideto.home.api.addCachingHeaders
import com.brideto.network.Gateways
import com.brideto.type.LotsByAuctionDisplayIdInput
import com.brideto.type.LotsByCompanyIdInput
import com.brideto.type.LotsByIdsInput
import com.brideto.type.LotsByLocationIdInput
import com.brideto.type.LotsSortingOption
import com.brideto.type.Platform

/**
 * The client defaults to the shared Gateways.APOLLO instance. Passing another ApolloClient lets
 * tests or other setups supply the responses.
 */
class LotDetailGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO,
) : LotDetailGraph {

    override suspend fun getDetail(displayId: String, locale: String): GetLotDetailQuery.LotDetail =
        client.query(GetLotDetailQuery(displayId, locale, Platform.TWK))
            .execute()
            .dataAssertNoErrors
            .lotDetail

    /**
     * Wraps the single id in a list for the batch query, then returns first() of the result.
     * first() throws NoSuchElementException if the server sends back no personalized entries.
     */
    override suspend fun getPersonalizedDetails(
        id: String,
        locale: String,
    ): GetPersonalizedLotDetailsQuery.PersonalizedDatum =
        client.query(GetPersonalizedLotDetailsQuery(listOf(id), Platform.TWK))
            .execute()
            .dataAssertNoErrors
            .personalizedData
            .first()

    override suspend fun getFollowsCount(
        displayId: String,
        locale: String,
    ): GetFollowersCountQuery.FollowersCount =
        client.query(GetFollowersCountQuery(displayId, locale, Platform.TWK))
            .execute()
            .dataAssertNoErrors
            .followersCount

    /**
     * Steps through the lotDetails wrapper and returns only the estimated full price object.
     */
    override suspend fun getCostBreakdown(
        displayId: String,
        locale: String,
    ): GetEstimatedCostsQuery.EstimatedFullPrice =
        client.query(GetEstimatedCostsQuery(displayId, locale, Platform.TWK))
            .execute()
            .dataAssertNoErrors
            .lotDetails
            .estimatedFullPrice

    /**
     * The result sits three levels deep, under nextMinBid, then lot, then nextMinimalBid. The
     * plain dot calls compile only because each level is a non-null type in the generated model.
     */
    override suspend fun getNextMinimalBid(
        displayId: String,
        locale: String,
    ): GetNextMinimalBidAmountQuery.NextMinimalBid =
        client.query(GetNextMinimalBidAmountQuery(displayId, locale, Platform.TWK))
            .execute()
            .dataAssertNoErrors
            .nextMinBid
            .lot
            .nextMinimalBid

    /**
     * Unlike every other method here, this query passes through addCachingHeaders before it runs.
     * The input asks for lot number ascending order, so the returned list may not match the order
     * of ids.
     */
    override suspend fun getUpdates(ids: List<String>, locale: String): List<GetLotUpdatesQuery.LotUpdate> =
        client.query(
            GetLotUpdatesQuery(
                LotsByIdsInput(
                    emptyList(),
                    ids = ids,
                    sortBy = LotsSortingOption.LOT_NUMBER_ASC,
                    locale = locale,
                ),
                Platform.TWK
            )
        )
            .addCachingHeaders()
            .execute()
            .dataAssertNoErrors
            .lotUpdates

    /**
     * Optional.Present sends the auction id as an explicit input field instead of leaving it out,
     * and results are asked for by ascending bid count. pageNumber and pageSize pass straight
     * through, so paging bounds are left to the server.
     */
    override suspend fun getLotsByCompanyId(
        auctionDisplayId: String,
        companyId: Long,
        pageNumber: Long,
        pageSize: Long,
        locale: String,
    ): GetLotsByCompanyIdQuery.Lots =
        client.query(
            GetLotsByCompanyIdQuery(
                LotsByCompanyIdInput(
                    auctionDisplayId = Optional.Present(auctionDisplayId),
                    companyId = companyId,
                    locale = locale,
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    sortBy = LotsSortingOption.BIDS_COUNT_ASC,
                ),
                Platform.TWK
            )
        )
            .execute()
            .dataAssertNoErrors
            .lots

    /**
     * The auction id is a plain required field here. Like the company listing, results are
     * requested by ascending bid count.
     */
    override suspend fun getLotsByAuctionDisplayId(
        auctionDisplayId: String,
        pageNumber: Long,
        pageSize: Long,
        locale: String,
    ): GetLotsByAuctionDisplayIdQuery.Lots =
        client.query(
            GetLotsByAuctionDisplayIdQuery(
                LotsByAuctionDisplayIdInput(
                    auctionDisplayId = auctionDisplayId,
                    locale = locale,
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    sortBy = LotsSortingOption.BIDS_COUNT_ASC,
                ),
                Platform.TWK
            )
        )
            .execute()
            .dataAssertNoErrors
            .lots

    /**
     * This listing sorts by ascending end date, unlike the auction and company listings, which
     * sort by bid count.
     */
    override suspend fun getLotsByLocationId(
        locationId: String,
        pageNumber: Long,
        pageSize: Long,
        locale: String
    ): GetLotsByLocationIdQuery.Lots =
        client.query(
            GetLotsByLocationIdQuery(
                LotsByLocationIdInput(
                    locale = locale,
                    locationId = locationId,
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    sortBy = LotsSortingOption.END_DATE_ASC,
                ),
                Platform.TWK
            )
        )
            .execute()
            .dataAssertNoErrors
            .lots


    /**
     * The return type is inferred from dataAssertNoErrors, so callers get the mutation's Data. No
     * Platform or locale is sent with either subscription mutation.
     */
    override suspend fun subscribeToUpdates(connectionId: String, ids: List<String>) =
        client.mutation(SubscribeToLotsMutation(connectionId = connectionId, ids = ids))
            .execute().dataAssertNoErrors

    /**
     * Takes the same connection id and id list as subscribeToUpdates.
     */
    override suspend fun unsubscribeFromUpdates(connectionId: String, ids: List<String>) =
        client.mutation(UnsubscribeMutation(connectionId = connectionId, ids = ids))
            .execute().dataAssertNoErrors


}

/*
 * Declares the suspending GraphQL calls the lot detail feature uses, each returning a generated
 * query or mutation type. Single-lot reads take a lot key plus a locale. Paged listings are
 * filtered by location, company or auction. A connection id and a list of lot ids drive
 * subscribing and unsubscribing, while getUpdates fetches update data for a list of ids.
 */
package com.brideto.lotdetail.api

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

/**
 * GraphQL operations used by the lot detail feature.
 */
interface LotDetailGraph {
    /**
     * getPersonalizedDetails is keyed by id, while the other single-lot calls take displayId. The
     * two are separate parameters and should not be swapped.
     */
    suspend fun getDetail(displayId: String, locale: String): GetLotDetailQuery.LotDetail
    suspend fun getPersonalizedDetails(id: String, locale: String): GetPersonalizedLotDetailsQuery.PersonalizedDatum
    suspend fun getCostBreakdown(displayId: String, locale: String): GetEstimatedCostsQuery.EstimatedFullPrice
    suspend fun getNextMinimalBid(displayId: String, locale: String): GetNextMinimalBidAmountQuery.NextMinimalBid
    suspend fun getFollowsCount(displayId: String, locale: String): GetFollowersCountQuery.FollowersCount

    /**
     * Paging is a page number and size pair of Longs; the interface fixes no base or bound for
     * either, so callers and implementations must agree on them.
     */
    suspend fun getLotsByLocationId(
        locationId: String,
        pageNumber: Long,
        pageSize: Long,
        locale: String
    ): GetLotsByLocationIdQuery.Lots

    /**
     * Pairs an auction display id with a company id; unlike the other listing keys, the company id
     * is a Long.
     */
    suspend fun getLotsByCompanyId(
        auctionDisplayId: String,
        companyId: Long,
        pageNumber: Long,
        pageSize: Long,
        locale: String
    ): GetLotsByCompanyIdQuery.Lots

    suspend fun getLotsByAuctionDisplayId(
        auctionDisplayId: String,
        pageNumber: Long,
        pageSize: Long,
        locale: String
    ): GetLotsByAuctionDisplayIdQuery.Lots

    /**
     * Both mutations return raw mutation data, leaving any success check to the caller, and take
     * no locale, unlike the reads.
     */
    suspend fun subscribeToUpdates(connectionId: String, ids: List<String>): SubscribeToLotsMutation.Data
    suspend fun unsubscribeFromUpdates(connectionId: String, ids: List<String>): UnsubscribeMutation.Data
    /**
     * Returns a list of updates; the signature does not promise one entry per requested id or any
     * order.
     */
    suspend fun getUpdates(ids: List<String>, locale: String): List<GetLotUpdatesQuery.LotUpdate>
}

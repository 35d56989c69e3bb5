/*
 * Fetches auction and group facets with the Apollo client, unwrapping each response through
 * dataAssertNoErrors so GraphQL errors or missing data throw.
 */
package com.brideto.auctions.api

import com.apollographql.apollo3.ApolloClient
import com.brideto.GetAuctionFacetsQuery
import com.brideto.GetGroupFacetsQuery
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.network.Gateways
import com.brideto.type.AuctionValueFacetInput
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupFacetsInput
import com.brideto.type.Platform

/**
 * The locale default is read once, when the instance is constructed.
 */
internal class FacetsGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO,
    private val locale: String = LocaleProviderImpl.getResourcesLanguage()
) : FacetsGraph {

    /**
     * Sends the stored locale, Platform.TWK, the bidding status and the inputs list unchanged; no
     * caching headers are added.
     */
    override suspend fun getAuctionFacets(type: BiddingStatus, inputs: List<AuctionValueFacetInput>) =
        client
            .query(
                GetAuctionFacetsQuery(
                    locale = locale,
                    platform = Platform.TWK,
                    type = type,
                    inputs = inputs
                )
            )
            .execute()
            .dataAssertNoErrors
            .facets

    /**
     * Forwards the caller's input as the request untouched and adds only the platform; the stored
     * locale is not sent here.
     */
    override suspend fun getGroupFacets(input: GroupFacetsInput) =
        client
            .query(
                GetGroupFacetsQuery(
                    platform = Platform.TWK,
                    request = input
                )
            )
            .execute()
            .dataAssertNoErrors
            .facets
}

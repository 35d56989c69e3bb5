/*
 * Runs the auction and lot GraphQL queries through an Apollo client. Each request is built from
 * the caller's arguments plus a locale and a platform that stay fixed for the instance. Every
 * method builds a query, executes it in the suspending call and unwraps the one field it needs, so
 * GraphQL errors or missing data surface as exceptions rather than nulls. The two lot-paging
 * methods build the same request input, but only the combined lots-and-auction query passes
 * through addCachingHeaders before it runs.
 */
package com.brideto.auction.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.brideto.GetAuctionAdditionalInformationQuery
import com.brideto.GetAuctionQuery
import com.brideto.GetLotsAndAuctionPagedQuery
import com.brideto.GetLotsPagedQuery
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.home.api.addCachingHeaders
import com.brideto.network.Gateways
import com.brideto.type.AdditionalInformationInput
import com.brideto.type.AuctionWithLotsInputV3
import com.brideto.type.LotRangeFacetInput
import com.brideto.type.LotsByAuctionValueFacetInput
import com.brideto.type.LotsSortingOption
import com.brideto.type.Platform

/**
 * The default values are read once, when the instance is constructed, so an existing instance
 * keeps the locale it started with even if the language changes later.
 */
class AuctionGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO,
    private val locale: String = LocaleProviderImpl.getResourcesLanguage()
) : AuctionGraph {

    override suspend fun getLots(
        auctionDisplayId: String,
        sortBy: LotsSortingOption,
        valueFacets: List<LotsByAuctionValueFacetInput>,
        rangeFacets: List<LotRangeFacetInput>,
        pageNumber: Int,
        pageSize: Int
    ): GetLotsPagedQuery.PagedLots {
        // Page number and size are widened from Int to Long, which cannot overflow.
        // Platform.valueOf resolves the platform constant by name and would throw
        // IllegalArgumentException before any network call if no constant matches.
        val call = client.query(
            GetLotsPagedQuery(
                request = AuctionWithLotsInputV3(
                    displayId = auctionDisplayId,
                    locale = locale,
                    pageNumber = pageNumber.toLong(),
                    pageSize = pageSize.toLong(),
                    rangeFacetInputs = rangeFacets,
                    sortBy = sortBy,
                    valueFacetInputs = valueFacets
                ),
                platform = Platform.valueOf("TWK"))
        )
        // dataAssertNoErrors throws when the response carries GraphQL errors or no data, so
        // callers never receive a partial page.
        return call.execute().dataAssertNoErrors.pagedLots
    }

    override suspend fun getLotsAndAuction(
        auctionDisplayId: String,
        sortBy: LotsSortingOption,
        valueFacets: List<LotsByAuctionValueFacetInput>,
        rangeFacets: List<LotRangeFacetInput>,
        pageNumber: Int,
        pageSize: Int
    ): GetLotsAndAuctionPagedQuery.PagedLotsAndAuction {
        val call = client.query(
            GetLotsAndAuctionPagedQuery(
                request = AuctionWithLotsInputV3(
                    displayId = auctionDisplayId,
                    locale = locale,
                    pageNumber = pageNumber.toLong(),
                    pageSize = pageSize.toLong(),
                    rangeFacetInputs = rangeFacets,
                    sortBy = sortBy,
                    valueFacetInputs = valueFacets
                ),
                platform = Platform.valueOf("TWK"))
        ).addCachingHeaders()
        return call.execute().dataAssertNoErrors.pagedLotsAndAuction
    }

    override suspend fun getAuction(auctionId: String?, auctionDisplayId: String?): GetAuctionQuery.Auction {
        // presentIfNotNull turns a null identifier into Absent, so that variable is left out of
        // the request rather than being sent as null.
        val call = client.query(
            GetAuctionQuery(
                Optional.presentIfNotNull(auctionId),
                Optional.presentIfNotNull(auctionDisplayId),
                locale,
                platform = Platform.valueOf("TWK"))
        )

        return call.execute().dataAssertNoErrors.auction
    }

    override suspend fun getAuctionAdditionalInformation(auctionId: String): GetAuctionAdditionalInformationQuery.AdditionalInformation {
        val call = client.query(
            GetAuctionAdditionalInformationQuery(AdditionalInformationInput(
                auctionId, locale, platform = Platform.valueOf("TWK")))
        )

        return call.execute().dataAssertNoErrors.additionalInformation
    }
}

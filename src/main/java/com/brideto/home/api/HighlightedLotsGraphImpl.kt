/*
 * Fetches a page of highlighted lots with one Apollo query. It sends the auction ids, language and
 * page as input for Platform.TWK, with 60-second caching.
 */
package com.brideto.home.api

import com.apollographql.apollo3.ApolloClient
import com.brideto.GetHighlightedLotsQuery
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.network.Gateways
import com.brideto.type.HighlightedLotsInputV2
import com.brideto.type.Platform

class HighlightedLotsGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO,
    private val locale: String = LocaleProviderImpl.getResourcesLanguage()
) : HighlightedLotsGraph {

    override suspend fun getHighlightedLots(
        auctionDisplayIds: List<String>,
        pageNumber: Int,
        pageSize: Int
    ): GetHighlightedLotsQuery.PagedLots =
        client.query(
            GetHighlightedLotsQuery(
                HighlightedLotsInputV2(auctionDisplayIds, locale, pageNumber.toLong(), pageSize.toLong()),
                Platform.TWK
            )
        ).addCachingHeaders().execute().dataAssertNoErrors.pagedLots
}

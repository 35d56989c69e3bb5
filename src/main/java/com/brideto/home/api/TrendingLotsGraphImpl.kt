/*
 * Loads one page of trending lots through a GraphQL query on the shared Apollo client, converting
 * page number and size to Long, adding caching headers and throwing on GraphQL errors.
 */
package com.brideto.home.api

import com.apollographql.apollo3.ApolloClient
import com.brideto.GetTrendingLotsQuery
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.network.Gateways
import com.brideto.type.Platform
import com.brideto.type.TrendingLotsInput

class TrendingLotsGraphImpl(
  private val client: ApolloClient = Gateways.APOLLO,
  private val locale: String = LocaleProviderImpl.getResourcesLanguage(),
) : TrendingLotsGraph {
  override suspend fun getTrendingLots(
    pageNumber: Int,
    pageSize: Int
  ): GetTrendingLotsQuery.PagedLots =
    client.query(
      GetTrendingLotsQuery(
        TrendingLotsInput(
          locale,
          pageNumber.toLong(),
          pageSize.toLong()),
        Platform.valueOf("TWK"))
    ).addCachingHeaders().execute().dataAssertNoErrors.pagedLots
}

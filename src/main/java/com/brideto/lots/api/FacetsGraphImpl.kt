/*
 * Implements FacetsGraph on an Apollo client. Each method wraps its arguments in a request input
 * object and adds the locale and a fixed platform. It then runs the query and returns only the
 * facets field of the response. The defaults are the shared Gateways.APOLLO client and the
 * resources language, and both are resolved once when the instance is constructed. A later change
 * of app language therefore does not reach an existing instance.
 */
package com.brideto.lots.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.brideto.GetAuctionLotFacetsQuery
import com.brideto.GetCategoryLotFacetsQuery
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.network.Gateways
import com.brideto.type.CategoryLevel
import com.brideto.type.LotAuctionFacetsInput
import com.brideto.type.LotCategoryFacetsInputV2
import com.brideto.type.LotRangeFacetInput
import com.brideto.type.LotRangeFacetName
import com.brideto.type.LotValueFacetInput
import com.brideto.type.LotValueFacetName
import com.brideto.type.Platform

/**
 * An implementation of [FacetsGraph].
 */
class FacetsGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO,
    private val locale: String = LocaleProviderImpl.getResourcesLanguage()
) : FacetsGraph {

    override suspend fun getAuctionLotFacets(
        auctionDisplayId: String,
        valueFacetSize: Int,
        valueFacets: List<LotValueFacetInput>,
        rangeFacets: List<LotRangeFacetInput>,
        requestedValueFacets: List<LotValueFacetName>,
        requestedRangeFacets: List<LotRangeFacetName>
    ): GetAuctionLotFacetsQuery.Facets {
        // execute suspends until the response arrives. dataAssertNoErrors throws when the response
        // carries GraphQL errors or no data, so callers get either the facets or an exception,
        // never partial data.
        return client.query(
            query = GetAuctionLotFacetsQuery(
                request = LotAuctionFacetsInput(
                    auctionDisplayId = auctionDisplayId,
                    locale = locale,
                    rangeFacetInputs = rangeFacets,
                    requestedRangeFacetInputs = requestedRangeFacets,
                    requestedValueFacetInputs = requestedValueFacets,
                    valueFacetInputs = valueFacets,
                    valueFilterResultSize = Optional.present(valueFacetSize)
                ),
                platform = Platform.valueOf("TWK")
            )
        ).execute().dataAssertNoErrors.facets
    }

    /**
     * Mirrors getAuctionLotFacets but builds LotCategoryFacetsInputV2, which adds categoryId and
     * categoryLevel; the locale, the platform and the error handling are the same.
     */
    override suspend fun getCategoryLotFacets(
        categoryId: String,
        categoryLevel: CategoryLevel,
        valueFacetSize: Int,
        valueFacets: List<LotValueFacetInput>,
        rangeFacets: List<LotRangeFacetInput>,
        requestedValueFacets: List<LotValueFacetName>,
        requestedRangeFacets: List<LotRangeFacetName>
    ): GetCategoryLotFacetsQuery.Facets {
        return client.query(
            query = GetCategoryLotFacetsQuery(
                request = LotCategoryFacetsInputV2(
                    categoryId = categoryId,
                    categoryLevel = categoryLevel,
                    locale = locale,
                    rangeFacetInputs = rangeFacets,
                    requestedRangeFacetInputs = requestedRangeFacets,
                    requestedValueFacetInputs = requestedValueFacets,
                    valueFacetInputs = valueFacets,
                    valueFilterResultSize = Optional.present(valueFacetSize)
                ),
                platform = Platform.valueOf("TWK")
            )
        ).execute().dataAssertNoErrors.facets
    }
}

/*
 * Fetches one page of lots by category over GraphQL through Apollo, turning the call arguments
 * into a LotsByCategoryIdsInputV2 query input. The client and locale default to shared instances.
 * The locale is read once, when the object is built, so an existing instance does not pick up
 * later language changes.
 */
package com.brideto.categories.api

import com.apollographql.apollo3.ApolloClient
import com.brideto.GetLotsByCategoriesPagedQuery
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.home.api.addCachingHeadersConditional
import com.brideto.network.Gateways
import com.brideto.type.CategoryLevel
import com.brideto.type.LotRangeFacetInput
import com.brideto.type.LotsByCategoryIdsFacet
import com.brideto.type.LotsByCategoryIdsInputV2
import com.brideto.type.LotsSortingOption
import com.brideto.type.Platform

class LotsByCategoriesGraphImpl(private val client: ApolloClient = Gateways.APOLLO,
                                private val locale: String = LocaleProviderImpl.getResourcesLanguage()) : LotsByCategoriesGraph {
    override suspend fun getLotsByCategories(categoryIds: List<String>,
                                             categoryLevel: CategoryLevel,
                                             sortBy: LotsSortingOption,
                                             valueFacets: List<LotsByCategoryIdsFacet>,
                                             rangeFacets: List<LotRangeFacetInput>,
                                             pageNumber: Int,
                                             pageSize: Int,
                                             useCaching: Boolean): GetLotsByCategoriesPagedQuery.PagedLots {
        // Page number and size are widened to Long for the input, and the positional order must
        // match the input constructor's parameters.
        val lotsByCategoryIdsInput = LotsByCategoryIdsInputV2(
            categoryIds,
            categoryLevel,
            locale,
            pageNumber.toLong(),
            pageSize.toLong(),
            rangeFacets,
            sortBy,
            valueFacets,
        )
        val query = GetLotsByCategoriesPagedQuery(lotsByCategoryIdsInput, Platform.valueOf("TWK"))
        // dataAssertNoErrors throws when the response has GraphQL errors or no data, so callers
        // get either the paged lots or an exception.
        return client.query(query).addCachingHeadersConditional(useCaching)
            .execute()
            .dataAssertNoErrors
            .pagedLots
    }
}

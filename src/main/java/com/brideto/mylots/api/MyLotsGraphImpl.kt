/*
 * Backs MyLotsGraph with Apollo GraphQL queries and mutations on a shared client. Each query is
 * built from MyLotsInput with the locale fixed at construction. Each response is unwrapped with
 * dataAssertNoErrors, so GraphQL errors or missing data surface as exceptions to the suspending
 * caller instead of null results.
 */
package com.brideto.mylots.api

import com.apollographql.apollo3.ApolloClient
import com.brideto.FavoriteLotMutation
import com.brideto.MyLotsIdsQuery
import com.brideto.MyLotsPagedQuery
import com.brideto.UnfavoriteLotMutation
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.toApollo
import com.brideto.mylots.model.DashboardStatus
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.network.Gateways
import com.brideto.type.LotsSortingOption
import com.brideto.type.MyLotsInput
import com.brideto.type.MyLotsScope
import com.brideto.type.Platform

/**
 * Both defaults are read once per instance, so a later change of resource language is not picked
 * up by an existing instance.
 */
class MyLotsGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO,
    private val locale: String = LocaleProviderImpl.getResourcesLanguage()
) : MyLotsGraph {
    override suspend fun getLots(category: MyLotsCategory, sort: LotSortOption, pageNumber: Int, pageSize: Int): MyLotsPagedQuery.PagedLots {
        val query = MyLotsPagedQuery(
            request = MyLotsInput(
                locale = locale,
                pageNumber = pageNumber.toLong(),
                pageSize = pageSize.toLong(),
                scope = category.graphParameter,
                sortBy = sort.toApollo()
            ),
            platform = Platform.valueOf("TWK")
        )

        val response = client.query(query).execute()
        // dataAssertNoErrors throws when the response carries errors or no data, so callers must
        // handle exceptions.
        return response.dataAssertNoErrors.pagedLots
    }

    override suspend fun getLotIds(): MyLotsIdsQuery.AllLots {
        val query = MyLotsIdsQuery(
            request = MyLotsInput(
                locale = locale,
                pageNumber = 1,
                pageSize = 50,
                scope = MyLotsScope.ALL,
                sortBy = LotsSortingOption.END_DATE_ASC
            ),
            platform = Platform.valueOf("TWK")
        )

        val response = client.query(query).execute()
        return response.dataAssertNoErrors.allLots
    }

    override suspend fun addFavoriteLot(id: String): Boolean {
        val result = client.mutation(FavoriteLotMutation(id)).execute()
        // The Boolean comes straight from the mutation's result field; false is returned as is,
        // not thrown.
        return result.dataAssertNoErrors.result
    }

    override suspend fun removeFavoriteLot(id: String): Boolean {
        val result = client.mutation(UnfavoriteLotMutation(id)).execute()
        return result.dataAssertNoErrors.result
    }

    override suspend fun getStatus(): DashboardStatus {
        // Makes no request; callers always get the value built by DashboardStatus.empty().
        return DashboardStatus.empty()
    }

}

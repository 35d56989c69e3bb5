/*
 * Maps subscription calls onto SubscriptionsApi, where getSubscriptions and remove return the
 * server's savedSearches list. subscribe sends an AddSearchSubscription and builds a
 * SearchSubscription from the reply. HTTP failures with known status codes become SubscribeError
 * cases, and any other code is rethrown unchanged.
 */
package com.brideto.search.repository

import com.brideto.search.api.SubscriptionsApi
import com.brideto.search.subscriptions.AddSearchSubscription
import com.brideto.search.subscriptions.DistanceFilter
import com.brideto.search.subscriptions.SearchSubscription
import retrofit2.HttpException

class SearchSubscriptionsRepositoryImpl(private val api: SubscriptionsApi) :
    SearchSubscriptionsRepository {

    override suspend fun getSubscriptions(): List<SearchSubscription> =
        api.getSearchSubscriptions().savedSearches

    @Throws(
        SearchSubscriptionsRepository.SubscribeError.Duplicate::class,
        SearchSubscriptionsRepository.SubscribeError.Full::class,
        SearchSubscriptionsRepository.SubscribeError.Invalid::class
    )
    override suspend fun subscribe(
        query: String, filter: DistanceFilter?
    ): SearchSubscription {
        try {
            // With no filter, postCode and maxDistanceKm are sent as null, and otherwise the
            // radius is sent as text.
            return api.subscribe(
                AddSearchSubscription(
                    searchTerm = query,
                    postCode = filter?.location,
                    maxDistanceKm = filter?.radius?.toString()
                )
            ).let {
                SearchSubscription(
                    id = it.id?.toString() ?: "<none>",
                    searchTerm = query,
                    postCode = it.postCode ?: "<none>",
                    maxDistanceKm = it.maxDistanceKm
                )
            }
        } catch (ex: HttpException) {
            // For example, a 422 response becomes Duplicate, while a 500 is rethrown as the
            // original HttpException.
            when (ex.code()) {
                HTTP_CODE_INVALID -> throw SearchSubscriptionsRepository.SubscribeError.Invalid
                HTTP_CODE_DUPLICATE -> throw SearchSubscriptionsRepository.SubscribeError.Duplicate
                HTTP_CODE_FULL -> throw SearchSubscriptionsRepository.SubscribeError.Full
                else -> throw ex
            }
        }
    }

    /**
     * Removal goes by id, and the list returned is the one the server reports after the delete.
     */
    override suspend fun remove(subscription: SearchSubscription): List<SearchSubscription> =
        api.delete(subscription.id).savedSearches

    companion object {
        const val HTTP_CODE_INVALID = 400
        const val HTTP_CODE_FULL = 403
        const val HTTP_CODE_DUPLICATE = 422
    }
}

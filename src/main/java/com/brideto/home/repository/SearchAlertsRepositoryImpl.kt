/*
 * Fetches saved searches on the IO dispatcher and publishes no more than items of them. It posts
 * an empty list if the call fails.
 */
package com.brideto.home.repository

import androidx.lifecycle.MutableLiveData
import com.brideto.home.api.SearchAlertsApi
import com.brideto.model.SearchSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAlertsRepositoryImpl(
    private val items: Int,
    private val api: SearchAlertsApi
) : SearchAlertsRepository {

    override val savedSearches = MutableLiveData<List<SearchSubscription>>(listOf())

    override suspend fun invalidate() {
        withContext(Dispatchers.IO) {
            try {
                val response = api.getSavedSearches()
                // Keeps the first items entries in API order, so a limit of 3 keeps 3 of 10. A
                // negative items makes take throw, and the catch then posts an empty list.
                savedSearches.postValue(response.savedSearches.take(items))
            } catch (e: Throwable) {
                savedSearches.postValue(listOf())
            }
        }
    }
}

/*
 * Keeps the subscription list as one JSON string in SharedPreferences under PREF_SAVED_SEARCHES,
 * and each call reads or rewrites that whole string. getSubscriptions decodes the string, while
 * subscribe and remove load the current list, change it in memory and hand it to updatePreferences
 * to store again.
 */
package com.brideto.search.repository

import android.content.SharedPreferences
import com.brideto.search.subscriptions.DistanceFilter
import com.brideto.search.subscriptions.SearchSubscription
import com.brideto.search.subscriptions.SearchSubscriptions
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Locally-stored subscription list (i.e. no [com.brideto.search.api.SubscriptionsApi]
 * endpoints to talk to).
 */
class SearchSubscriptionsLocalRepository(private val preferences: SharedPreferences) :
    SearchSubscriptionsRepository {

    override suspend fun getSubscriptions(): List<SearchSubscription> = withContext(Dispatchers.IO) {
        val subscriptions = preferences.getString(PREF_SAVED_SEARCHES, "")
        // A missing key or empty string gives an empty list without calling Gson, and a null
        // savedSearches after decoding does the same.
        if (subscriptions.isNullOrEmpty()) {
            return@withContext emptyList()
        }
        Gson().fromJson(subscriptions, SearchSubscriptions::class.java).savedSearches ?: emptyList()
    }

    override suspend fun subscribe(
        query: String, filter: DistanceFilter?
    ): SearchSubscription = withContext(Dispatchers.IO) {
        // Unlike the API implementation, this one never errors out
        val subscription = SearchSubscription(searchTerm = query)
        // The filter argument is not stored, and the new entry is appended even if the same term
        // is already in the list.
        val subscriptions = getSubscriptions() + subscription
        updatePreferences(subscriptions)
        subscription
    }

    override suspend fun remove(subscription: SearchSubscription): List<SearchSubscription> =
        withContext(Dispatchers.IO) {
            // Matching is by searchTerm rather than id, so every entry with that term is dropped,
            // and the filtered list is stored and returned.
            getSubscriptions().filter { it.searchTerm != subscription.searchTerm }
                .also { updatePreferences(it) }
        }

    private fun updatePreferences(subscriptions: List<SearchSubscription>) {
        Gson().toJson(
            SearchSubscriptions(subscriptions)
        ).also {
            // apply() writes to disk in the background but updates the in-memory preferences at
            // once, so a following getSubscriptions sees the new list.
            preferences.edit().putString(PREF_SAVED_SEARCHES, it).apply()
        }
    }

    companion object {
        const val PREF_SAVED_SEARCHES = "saved_searches"
    }
}

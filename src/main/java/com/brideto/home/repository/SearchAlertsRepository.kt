/*
 * Exposes saved search subscriptions as LiveData, which invalidate reloads.
 */
package com.brideto.home.repository

import androidx.lifecycle.LiveData
import com.brideto.model.SearchSubscription

interface SearchAlertsRepository {
    val savedSearches: LiveData<List<SearchSubscription>>

    suspend fun invalidate()
}

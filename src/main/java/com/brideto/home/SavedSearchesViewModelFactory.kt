/*
 * Creates SavedSearchesViewModel for a ViewModelProvider, handing it the repository and search API
 * the factory was given.
 */
package com.brideto.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.search.api.SearchApi
import com.brideto.search.repository.SearchSubscriptionsRepository

internal class SavedSearchesViewModelFactory(
    private val searchSubscriptionsRepository: SearchSubscriptionsRepository,
    private val searchApi: SearchApi
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any other view model class, which is what makes the
        // unchecked cast below hold.
        require(modelClass.isAssignableFrom(SavedSearchesViewModel::class.java))
        return SavedSearchesViewModel(
            repository = searchSubscriptionsRepository,
            searchApi = searchApi,
        ) as T
    }
}

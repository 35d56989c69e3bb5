/*
 * Creates SearchLotsViewModel with its history repository, credential provider and starting query,
 * for use with a ViewModelProvider.
 */
package com.brideto.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.providers.CredentialProvider
import com.brideto.search.repository.SearchHistoryRepository

class SearchLotsViewModelFactory(
    private val searchHistoryRepository: SearchHistoryRepository,
    private val credentialProvider: CredentialProvider,
    private val initialQuery: SearchQuery,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any class SearchLotsViewModel cannot be assigned to,
        // which keeps the unchecked cast below from failing later.
        require(modelClass.isAssignableFrom(SearchLotsViewModel::class.java))
        return SearchLotsViewModel(searchHistoryRepository, credentialProvider, initialQuery) as T
    }
}

/*
 * Builds a SearchSubscriptionsViewModel from the repository and credential provider the factory
 * holds; a request for any class that cannot take that view model fails require with
 * IllegalArgumentException.
 */
package com.brideto.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.providers.CredentialProvider
import com.brideto.search.repository.SearchSubscriptionsRepository

class SearchSubscriptionsViewModelFactory(
  private val searchSubscriptionsRepository: SearchSubscriptionsRepository,
  private val credentialProvider: CredentialProvider
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    require(modelClass.isAssignableFrom(SearchSubscriptionsViewModel::class.java))
    @Suppress("UNCHECKED_CAST")
    return SearchSubscriptionsViewModel(searchSubscriptionsRepository, credentialProvider) as T
  }
}

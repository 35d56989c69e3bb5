/*
 * Builds a SettingsViewModel from the two repositories it holds, for use with ViewModelProvider.
 * create calls require, which throws IllegalArgumentException when SettingsViewModel cannot be
 * assigned to the requested class, so the unchecked cast returns only a matching type.
 */
package com.brideto.mybva.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.search.repository.SearchHistoryRepository
import com.brideto.search.repository.SearchSubscriptionsRepository

class SettingsViewModelFactory(
    private val searchSubscriptionsRepository: SearchSubscriptionsRepository,
    private val searchHistoryRepository: SearchHistoryRepository
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(SettingsViewModel::class.java))

        val viewModel = SettingsViewModel(
            searchSubscriptionsRepository,
            searchHistoryRepository
        )
        return viewModel as T
    }
}

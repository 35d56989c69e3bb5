/*
 * Holds the saved search subscriptions and a four-lot preview for the selected one, exposed as a
 * single Loaded state. Construction loads the subscriptions, and selecting one clears the preview
 * and fetches its first search page in a coroutine. Both network calls turn any failure into an
 * empty list. The casts to Loaded rely on Loaded being the only State subtype ever written.
 */
package com.brideto.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lotdetail.model.Lot
import com.brideto.search.api.SearchApi
import com.brideto.search.repository.SearchSubscriptionsRepository
import com.brideto.search.subscriptions.SearchSubscription
import kotlinx.coroutines.launch

internal class SavedSearchesViewModel(
    private val repository: SearchSubscriptionsRepository,
    private val searchApi: SearchApi
) : ViewModel() {

    private val _state = MutableLiveData<State>(State.Loaded())
    val state: LiveData<State> = _state

    init {
        refreshSubscriptions()
    }

    fun refreshSubscriptions() {
        viewModelScope.launch {
            val subs = runCatching {
                repository.getSubscriptions()
            }.getOrDefault(emptyList())

            // Read when the request returns, so a selection made meanwhile is kept.
            val state = _state.value as State.Loaded
            // Keeps an existing selection even if it is no longer in the new list; the check below
            // then replaces it.
            _state.value = state.copy(
                subscriptions = subs,
                selectedSubscription = state.selectedSubscription ?: subs.firstOrNull()
            )

            // Fall back to the first subscription when the previous selection is gone
            val selectedSub = state.selectedSubscription
            // Matches by search term. Example: selection A and new list B, C, so B is selected and
            // its results fetched; an empty list leaves the selection as it was.
            if (selectedSub == null || subs.none { it.searchTerm == selectedSub.searchTerm }) {
                subs.firstOrNull()?.let { selectSubscription(it) }
            }
        }
    }

    fun selectSubscription(subscription: SearchSubscription) {
        val state = state.value as State.Loaded
        // A null searchResults marks a pending fetch, distinct from the empty list that a failure
        // or no hits gives.
        _state.value = state.copy(selectedSubscription = subscription, searchResults = null)
        viewModelScope.launch {
            val results = runCatching {
                searchApi.getSearchV2(
                    query = subscription.searchTerm,
                    platform = "TWK",
                    queryMap = emptyMap(),
                    pageNumber = 1,
                    pageSize = 4,
                    locale = LocaleProviderImpl.getResourcesLanguage(),
                ).results
            }.getOrDefault(emptyList())

            val lots = results.map { Lot.fromSearchLot(it) }
            val current = _state.value as State.Loaded
            // Drops a late response: if A was selected and then B, results for A that arrive after
            // B is current are discarded.
            if (current.selectedSubscription?.searchTerm != subscription.searchTerm) return@launch
            _state.value = current.copy(searchResults = lots, selectedSubscription = subscription)
        }
    }

    sealed class State {

        data class Loaded(
            val subscriptions: List<SearchSubscription> = emptyList(),
            val selectedSubscription: SearchSubscription? = null,
            val searchResults: List<Lot>? = null
        ) : State()
    }
}

/*
 * Holds the current search query and result count for a search screen, records each submitted term
 * in search history, and emits one-off events. A new term goes through setSearch, which replaces
 * the query LiveData that the list observes.
 */
package com.brideto.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brideto.managers.MessageManager
import com.brideto.providers.CredentialProvider
import com.brideto.search.repository.SearchHistoryRepository
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent

class SearchLotsViewModel(
    private val searchHistoryRepository: SearchHistoryRepository,
    private val credentialProvider: CredentialProvider,
    initialQuery: SearchQuery,
) : ViewModel() {
    private val _searchQuery = MutableLiveData(initialQuery)
    private val _lotCount: MutableLiveData<Int> = MutableLiveData()

    val searchQuery: LiveData<SearchQuery> = _searchQuery
    val lotCount: LiveData<Int> = _lotCount

    /**
     * Runs once per instance, so recreating the view does not add the initial term again.
     */
    init {
        searchHistoryRepository.addToHistory(initialQuery.term)
    }

    val events = LiveEvent<Event>()

    fun setLotCount(count: Int) {
        _lotCount.value = count
    }

    /**
     * Setting value directly requires the main thread; each call adds the term to history, even if
     * it repeats the current one.
     */
    fun setSearch(term: String) {
        _searchQuery.value = SearchQuery(term)
        searchHistoryRepository.addToHistory(term)
    }

    /**
     * postValue lets this be called from any thread; signed-out users get the login event instead.
     */
    fun showSubscriptions() {
        if (!credentialProvider.isUserSignedIn) {
            events.postValue(Event.LoginForSubscriptions)
            return
        }
        events.postValue(Event.ShowSubscriptions)
    }

    sealed interface Event {
        data object LoginForSubscriptions : Event
        data class ShowMessage(val text: Text, val type: MessageManager.MessageType) : Event
        data object ShowSubscriptions : Event
    }
}

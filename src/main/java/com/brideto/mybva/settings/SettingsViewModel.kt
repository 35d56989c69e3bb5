/*
 * Backs the settings screen with two outputs. state starts as Loading and becomes Loaded with the
 * saved-search count once refreshSearchSubscriptions fetches subscriptions in viewModelScope.
 * status is a one-shot event stream for confirmations, which clearSearchHistory feeds after it
 * empties the history.
 */
package com.brideto.mybva.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.R
import com.brideto.search.repository.SearchHistoryRepository
import com.brideto.search.repository.SearchSubscriptionsRepository
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch
import java.util.Locale

class SettingsViewModel(
    private val searchSubscriptionsRepository: SearchSubscriptionsRepository,
    private val searchHistoryRepository: SearchHistoryRepository
) : ViewModel() {

    sealed class State {
        data object Loading : State()
        data class Loaded(val savedSearches: String?) : State()
    }

    sealed class Status {
        data class Success(val message: Text) : Status()
    }

    /**
     * This stays Loading until refreshSearchSubscriptions is called and its coroutine finishes.
     */
    val state = MutableLiveData<State>(State.Loading)
    val status = LiveEvent<Status>()

    fun refreshSearchSubscriptions() {
        viewModelScope.launch {
            val subscriptions = searchSubscriptionsRepository.getSubscriptions()
            // The count is formatted with the default locale so its digits follow the device
            // language; three subscriptions yield "3".
            val text = String.format(Locale.getDefault(), "%d", subscriptions.size)
            state.value = State.Loaded(savedSearches = text)
        }
    }

    fun clearSearchHistory() {
        searchHistoryRepository.clearHistory()
        status.postValue(Status.Success(Text.Resource(R.string.history_cleared)))
    }
}

/*
 * Keeps the user's search subscriptions loaded from the repository and tracks whether the term
 * last given to setSearch is one of them. Each repository call first sets the state to Loading,
 * runs in viewModelScope, then sets a Loaded state built from the result or, on failure, from the
 * Loaded snapshot taken before the call. One-time outcomes go out through a LiveEvent. Add and
 * remove need a Loaded state and return silently otherwise, so they do nothing while a load is
 * running.
 */
package com.brideto.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.R
import com.brideto.managers.MessageManager
import com.brideto.providers.CredentialProvider
import com.brideto.search.repository.SearchSubscriptionsRepository
import com.brideto.search.subscriptions.DistanceFilter
import com.brideto.search.subscriptions.SearchSubscription
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch

class SearchSubscriptionsViewModel(
    private val repository: SearchSubscriptionsRepository,
    private val credentialProvider: CredentialProvider
) : ViewModel() {

    // --- State ---

    sealed class State {
        data object Loading : State()
        /**
         * isSubscribedToCurrentSearch is true when any subscription's searchTerm equals the cached
         * term by exact string equality.
         */
        data class Loaded(
            val subscriptions: List<SearchSubscription>,
            val isSubscribedToCurrentSearch: Boolean = false
        ) : State()
    }

    sealed class Event {
        data object SubscriptionAdded : Event()
        data class ShowMessage(
            val text: Text,
            val type: MessageManager.MessageType
        ) : Event()
        data object LoginForSubscribe : Event()
    }

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state

    /**
     * Posted with postValue; LiveEvent hands each event to observers once, so a message or added
     * signal is not replayed after a configuration change.
     */
    val events = LiveEvent<Event>()

    // Cache the current search term so we can re-check subscription status
    // whenever the view model refreshes.
    private var searchedTerm: String = ""

    // --- Init ---

    init {
        // The state starts as Loading, so add and remove calls are ignored until this first load
        // finishes.
        refreshSubscriptions()
    }

    // --- Load ---

    fun setSearch(term: String) {
        // The term is stored even when not Loaded, so a refresh that is still running checks its
        // result against this term when it finishes.
        searchedTerm = term
        val currentState = state.value
        if (currentState is State.Loaded) {
            val isStored = currentState.subscriptions.any { it.searchTerm == term }
            _state.value = currentState.copy(isSubscribedToCurrentSearch = isStored)
        }
    }

    fun refreshSubscriptions() {
        // The snapshot is taken before switching to Loading so a failed load can restore the old
        // list. If the state was already Loading, the snapshot is null and a failure gives an
        // empty list with the flag false.
        val currentState = state.value as? State.Loaded
        _state.value = State.Loading

        viewModelScope.launch {
            try {
                val deviceList = repository.getSubscriptions()
                val isSub = deviceList.any { it.searchTerm == searchedTerm }
                _state.value = State.Loaded(
                    subscriptions = deviceList,
                    isSubscribedToCurrentSearch = isSub
                )
            } catch (e: Throwable) {
                events.postValue(
                    Event.ShowMessage(
                        Text.Raw(e.localizedMessage ?: "An unknown error occurred."),
                        MessageManager.MessageType.ERROR
                    )
                )
                _state.value = State.Loaded(
                    subscriptions = currentState?.subscriptions ?: emptyList(),
                    isSubscribedToCurrentSearch = currentState?.isSubscribedToCurrentSearch ?: false
                )
            }
        }
    }

    // --- Subscribe / remove ---

    /** Subscribe to the term most recently passed to [setSearch]. */
    fun addCurrentSearchAsSubscription() {
        addSubscription(query = searchedTerm, filter = null)
    }

    /**
     * Subscribe to [query], optionally scoped by [filter].
     */
    fun addSubscription(query: String, filter: DistanceFilter?) {
        val currentLoaded = state.value as? State.Loaded ?: return

        // A term that is already subscribed makes no repository call and still posts
        // SubscriptionAdded, so the caller gets the same result as a new subscription.
        if (currentLoaded.subscriptions.any { it.searchTerm == query }) {
            events.postValue(Event.SubscriptionAdded)
            return
        }

        _state.value = State.Loading

        viewModelScope.launch {
            try {
                val created = repository.subscribe(query, filter)
                // The created subscription is appended at once, and the flag turns true if the
                // query is the cached term. The refresh below then replaces the list with the
                // repository's list. If that refresh fails, it restores this appended list,
                // because that list is its snapshot.
                _state.value = currentLoaded.copy(
                    subscriptions = currentLoaded.subscriptions + created,
                    isSubscribedToCurrentSearch = currentLoaded.isSubscribedToCurrentSearch ||
                        query == searchedTerm
                )
                refreshSubscriptions()
                events.postValue(Event.SubscriptionAdded)
            } catch (e: SearchSubscriptionsRepository.SubscribeError) {
                // Each known subscribe error maps to its own warning string, and the list goes
                // back to the snapshot taken before the call.
                when (e) {
                    SearchSubscriptionsRepository.SubscribeError.Full -> events.postValue(
                        Event.ShowMessage(
                            Text.Resource(R.string.search_subscriptions_full_text),
                            MessageManager.MessageType.WARNING
                        )
                    )
                    SearchSubscriptionsRepository.SubscribeError.Invalid -> events.postValue(
                        Event.ShowMessage(
                            Text.Resource(R.string.search_subscriptions_invalid),
                            MessageManager.MessageType.WARNING
                        )
                    )
                    SearchSubscriptionsRepository.SubscribeError.Duplicate -> events.postValue(
                        Event.ShowMessage(
                            Text.Resource(R.string.search_subscriptions_duplicate),
                            MessageManager.MessageType.WARNING
                        )
                    )
                }
                _state.value = currentLoaded
            } catch (e: Throwable) {
                // Any other failure shows the exception's message, or a fixed text when it has
                // none.
                events.postValue(
                    Event.ShowMessage(
                        Text.Raw(e.localizedMessage ?: "An unknown error occurred."),
                        MessageManager.MessageType.ERROR
                    )
                )
                _state.value = currentLoaded
            }
        }
    }

    fun removeCurrentSearchAsSubscription() {
        val currentLoaded = state.value as? State.Loaded ?: return
        // Only the first subscription whose term matches exactly is removed. With no match,
        // nothing happens.
        val match = currentLoaded.subscriptions.firstOrNull { it.searchTerm == searchedTerm }
            ?: return
        removeSubscription(match)
    }

    fun removeSubscription(searchSubscription: SearchSubscription) {
        val currentLoaded = state.value as? State.Loaded ?: return

        _state.value = State.Loading

        viewModelScope.launch {
            try {
                // The repository returns the list that remains, which is used as-is, and the flag
                // is computed again from it.
                val result = repository.remove(searchSubscription)
                _state.value = currentLoaded.copy(
                    subscriptions = result,
                    isSubscribedToCurrentSearch = result.any { it.searchTerm == searchedTerm }
                )
            } catch (e: Throwable) {
                events.postValue(
                    Event.ShowMessage(
                        Text.Raw(e.localizedMessage ?: "An unknown error occurred."),
                        MessageManager.MessageType.ERROR
                    )
                )
                _state.value = currentLoaded
            }
        }
    }
}

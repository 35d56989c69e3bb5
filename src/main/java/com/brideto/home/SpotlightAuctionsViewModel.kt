/*
 * Tracks which auctions a home spotlight carousel shows and turns taps into one-shot events.
 * setDatoAuctions publishes Loading, asks the repository which of the given ids are spotlights,
 * then publishes Loaded with that ordered list. Auctions reach the view model separately through
 * cacheAuction, keyed by displayId. exploreAuction maps a carousel position to an id in the
 * current Loaded list, then to a cached auction.
 */
package com.brideto.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.auctions.model.Auction
import com.brideto.home.repository.SpotlightAuctionsRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SpotlightAuctionsViewModel(private val repository: SpotlightAuctionsRepository) : ViewModel() {

    sealed class State {
        data object Loading : State()

        data class Loaded(val spotlightAuctionIds: List<String>) : State()
    }

    sealed class Event {
        data object PauseAutoScroll : Event()

        data class ExploreAuction(val auction: Auction) : Event()
    }

    private val _state = MutableLiveData<State>(State.Loading)
    private val _event = LiveEvent<Event>()
    private val auctions = mutableMapOf<String, Auction>()
    private var loadJob: Job? = null

    val state: LiveData<State> = _state
    val event: LiveData<Event> = _event

    fun setDatoAuctions(datoAuctionIds: List<String>) {
        // Cancels any earlier load before starting a new one, so two loads never run side by side.
        loadJob?.cancel()
        if (datoAuctionIds.isEmpty()) {
            // Fast forward to loaded state with an empty list of spotlights.
            _state.value = State.Loaded(emptyList())
            return
        }

        _state.value = State.Loading

        loadJob = viewModelScope.launch {
            val spotlightAuctionIds = repository.getSpotlightAuctions(datoAuctionIds)

            _state.value = State.Loaded(spotlightAuctionIds)
        }
    }

    fun cacheAuction(auction: Auction) {
        // Auctions without a displayId are never cached, so tapping them later emits no event.
        val auctionId = auction.displayId ?: return

        auctions[auctionId] = auction
    }

    fun exploreAuction(position: Int) {
        // While Loading, currentState is null and nothing is emitted.
        val currentState = state.value as? State.Loaded

        runCatching {
            // Will throw an exception in case the index is out of bounds; runCatching swallows it.
            val auctionId = currentState?.spotlightAuctionIds?.get(position)

            // For example, with ids ["a", "b"] and position 1, "b" is looked up; if "b" was never
            // cached, no event is posted.
            auctions[auctionId]?.let { auction ->
                _event.postValue(Event.ExploreAuction(auction = auction))
            }
        }
    }

    fun pauseAutoScroll() {
        // LiveEvent delivers each posted event once rather than replaying it to new observers.
        _event.postValue(Event.PauseAutoScroll)
    }
}

/*
 * Keeps a paged bid history for one lot and merges live bid changes into it, all through one State
 * in LiveData. fetchNextPage moves Loaded to Loading, requests the next page, then appends the
 * results as a new Loaded or switches to Error. A collector started in init merges this lot's bid
 * changes into the same list. Both paths act only from Loaded, and nothing here leaves Error.
 */
package com.brideto.biddetail.bidhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.lotdetail.model.LotDetailUpdate
import com.brideto.lots.repository.LotsPubSub
import com.brideto.model.PageContext
import com.brideto.providers.CredentialProvider
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class BidHistoryViewModel(
    private val bidsCount: Int,
    private val api: BiddingHistoryApi,
    private val credentialProvider: CredentialProvider,
    private val lotId: String,
    private val lotsWebPubSub: LotsPubSub,
) : ViewModel() {

    private val _state = MutableLiveData<State>(State.Loaded())
    val state: LiveData<State> = _state

    init {
        viewModelScope.launch {
            // The first value this collector receives is skipped, and each later update goes to
            // handleLotUpdate.
            lotsWebPubSub.updates.drop(1).collect {
                handleLotUpdate(it)
            }
        }
        // With no bids, no first request is made and the state stays an empty Loaded.
        if (bidsCount > 0) fetchNextPage()
    }

    fun fetchNextPage() {

        // Calls made while Loading or after Error are ignored, so only one page request runs at a
        // time.
        val currentState = _state.value as? State.Loaded ?: return

        // A null pageContext means no page has loaded yet; once a response reports hasNext false,
        // paging stops.
        if (currentState.pageContext != null && !currentState.pageContext.hasNext) return

        _state.value = State.Loading(currentState.items, currentState.pageContext)

        viewModelScope.launch {
            try {
                // Page numbers start at 1: a null context gives 0 + 1 = 1, and after page 2 comes
                // 3.
                val response = api.getCompleteBidHistory(
                    lotId = lotId,
                    lotIdPath = lotId,
                    pageSize = PAGE_SIZE,
                    pageNumber = (currentState.pageContext?.pageNumber ?: 0) + 1,
                )

                response.results.forEach {
                    // Flags each bid as the signed-in user's when its buyerId equals bidderId.
                    it.isOwnBid = credentialProvider.bidderId == it.buyerId
                }

                _state.value =
                    State.Loaded(currentState.items + response.results, response.pageContext)
            } catch (e: Throwable) {
                _state.value = State.Error
            }
        }
    }

    private fun handleLotUpdate(lotDetailUpdate: LotDetailUpdate?) {
        // Only bid-history changes for this lot are merged.
        if (lotDetailUpdate is LotDetailUpdate.BidHistoryChange && lotDetailUpdate.id == lotId) {
            val newEntries = lotDetailUpdate.newBids.map {
                BidHistoryResponse.fromBidUpdate(it, it.buyerId == credentialProvider.bidderId)
            }.toMutableList()

            // Updates that arrive while a page is loading or after an error are dropped.
            val currentState = _state.value as? State.Loaded ?: return

            val newState = currentState.items.toMutableList()

            // Bids already in the list are replaced in place instead of being added again
            newEntries.toList().forEach { newEntry ->
                val matchingOldItem = newState.firstOrNull {
                    // Bids match on buyer and amount in cents. If B at 5000 is listed, an update
                    // with B at 5000 overwrites it in place, while B at 5500 is added as new.
                    it.buyerId == newEntry.buyerId
                        && it.currentBid.cents == newEntry.currentBid.cents
                }
                if (matchingOldItem != null) {
                    newState[newState.indexOf(matchingOldItem)] = newEntry
                    newEntries.remove(newEntry)
                }
            }

            // Unmatched entries and the updated list are joined, sorted newest first by createdAt,
            // and pageContext is kept.
            _state.value = currentState.copy(
                items = (newEntries + newState).sortedByDescending { it.createdAt },
            )
        }
    }

    /**
     * Loading keeps the current items so the list stays visible during a fetch.
     */
    sealed interface State {
        data class Loaded(
            val items: List<BidHistoryResponse> = emptyList(),
            val pageContext: PageContext? = null,
        ) : State

        data object Error : State
        data class Loading(
            val items: List<BidHistoryResponse>,
            val pageContext: PageContext? = null,
        ) : State
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}

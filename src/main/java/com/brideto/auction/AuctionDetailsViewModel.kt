/*
 * Loads one auction's details when the view model is created and exposes them as observable state
 * plus one-shot status events. A coroutine in viewModelScope first sets state from the source,
 * Loading for a link or Loaded with the known auction for a model. It then fetches the auction
 * and, if its additionalInformation flag is set, the extra text, and replaces state with both. A
 * failure while fetching leaves state as it was and is reported once through status as an Error.
 */
package com.brideto.auction

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.app.FileDownloader
import com.brideto.auction.repository.AuctionAdditionalInfoRepository
import com.brideto.auction.repository.AuctionDetailsRepository
import com.brideto.auctions.model.Auction
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch

internal class AuctionDetailsViewModel(
    source: AuctionSource,
    detailsRepository: AuctionDetailsRepository,
    additionalInfoRepository: AuctionAdditionalInfoRepository,
    private val fileDownloader: FileDownloader
) : ViewModel() {
    sealed interface State {
        data object Loading : State
        data class Loaded(val auction: Auction, val additionalInfo: String? = null) : State
    }

    sealed interface Status {
        data class Error(val message: Text) : Status
        data class OpenUri(val uri: Uri) : Status
    }

    val state = MutableLiveData<State>(State.Loading)

    /**
     * LiveEvent hands each status to observers once, so an error is not shown again after a
     * configuration change.
     */
    val status = LiveEvent<Status>()

    init {
        viewModelScope.launch {
            when (source) {
                is AuctionSource.Link -> {
                    state.value = State.Loading
                }
                is AuctionSource.Model -> {
                    // Show the already known auction while the details are fetched
                    state.value = State.Loaded(source.auction)
                }
            }
            try {
                val auction = detailsRepository.getAuction()
                state.value = State.Loaded(
                    auction = auction,
                    additionalInfo = if (auction.additionalInformation) {
                        // This second request runs only after the first succeeds, and its failure
                        // also lands in the catch below.
                        additionalInfoRepository.getAdditionalInformation(auction.id)
                    } else {
                        null
                    }
                )
            } catch (t: Throwable) {
                // Falls back to a fixed text when the throwable carries no localized message.
                status.postValue(Status.Error(Text.Raw(t.localizedMessage ?: "<unknown error>")))
            }
        }
    }
}

/*
 * Exposes the auction for an AuctionSource as LiveData: a Link source fetches it from the
 * repository, and a Model source wraps the auction it already carries.
 */
package com.brideto.auction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.brideto.auction.repository.AuctionDetailsRepository
import com.brideto.auctions.model.Auction

class AuctionViewModel(
    val source: AuctionSource,
    repository: AuctionDetailsRepository,
) : ViewModel() {

    val auction: LiveData<Auction?> = when (source) {
        is AuctionSource.Link ->
            liveData {
                try {
                    emit(repository.getAuction())
                } catch (ignored: Throwable) {
                    // Any fetch failure is published as a null auction, so observers get null
                    // rather than an exception.
                    emit(null)
                }
            }
        is AuctionSource.Model -> MutableLiveData(source.auction)
    }

    fun isFuture(): Boolean {
        // This is false both before a Link fetch emits and after it fails.
        return auction.value?.isToOpen ?: false
    }
}

/*
 * Passes its five constructor values to a new BidHistoryViewModel when a ViewModelProvider asks
 * for that class or a supertype of it. Any other class fails require with
 * IllegalArgumentException.
 */
package com.brideto.biddetail.bidhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.lots.repository.LotsPubSub
import com.brideto.providers.CredentialProvider

/**
 * A factory for creating [BidHistoryViewModel] instances.
 */
class BidHistoryViewModelFactory(
    private val bidCount: Int,
    private val biddingHistoryApi: BiddingHistoryApi,
    private val preferencesManager: CredentialProvider,
    private val lotsPubSub: LotsPubSub,
    private val lotId: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(BidHistoryViewModel::class.java))
        // The view model takes lotId before lotsPubSub, the reverse of this class's order.
        return BidHistoryViewModel(bidCount, biddingHistoryApi, preferencesManager, lotId, lotsPubSub) as T
    }
}

/*
 * Builds an AuctionViewModel from a fixed source and repository, so a ViewModelProvider can create
 * it with constructor arguments.
 */
package com.brideto.auction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.auction.repository.AuctionDetailsRepository

class AuctionViewModelFactory(
    private val source: AuctionSource,
    private val repository: AuctionDetailsRepository,

    ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException, which keeps the unchecked
        // cast below valid.
        require(modelClass.isAssignableFrom(AuctionViewModel::class.java))

        @Suppress("UNCHECKED_CAST")
        return AuctionViewModel(source, repository) as T
    }
}

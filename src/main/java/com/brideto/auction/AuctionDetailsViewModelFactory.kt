/*
 * Builds AuctionDetailsViewModel from the source and dependencies it holds, so a ViewModelProvider
 * can create that view model with constructor arguments.
 */
package com.brideto.auction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.app.FileDownloader
import com.brideto.auction.repository.AuctionAdditionalInfoRepository
import com.brideto.auction.repository.AuctionDetailsRepository

internal class AuctionDetailsViewModelFactory(
    private val source: AuctionSource,
    private val detailsRepository: AuctionDetailsRepository,
    private val additionalInfoRepository: AuctionAdditionalInfoRepository,
    private val fileDownloader: FileDownloader
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for a class that AuctionDetailsViewModel cannot be
        // assigned to, which is what keeps the unchecked cast below valid.
        require(modelClass.isAssignableFrom(AuctionDetailsViewModel::class.java))
        return AuctionDetailsViewModel(
            source,
            detailsRepository,
            additionalInfoRepository,
            fileDownloader
        ) as T
    }
}

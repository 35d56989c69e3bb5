/*
 * Exposes the repository's paged auction stream, obtained once when the view model is built, so
 * every observer collects the same Flow instance.
 */
package com.brideto.home

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.brideto.auctions.model.Auction
import com.brideto.auctions.repository.AuctionsRepository
import kotlinx.coroutines.flow.Flow

class NowOpenAuctionsViewModel(
    repository: AuctionsRepository
) : ViewModel() {

    val auctions: Flow<PagingData<Auction>> = repository.getAuctions()

}

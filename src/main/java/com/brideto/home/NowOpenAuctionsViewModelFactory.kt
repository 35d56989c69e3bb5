/*
 * Factory that builds NowOpenAuctionsViewModel around the given AuctionsRepository.
 */
package com.brideto.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.auctions.repository.AuctionsRepository

class NowOpenAuctionsViewModelFactory(
    private val repository: AuctionsRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for ViewModel itself pass. Any unrelated class makes
        // require throw IllegalArgumentException.
        require(modelClass.isAssignableFrom(NowOpenAuctionsViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return NowOpenAuctionsViewModel(repository) as T
    }
}

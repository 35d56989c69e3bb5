/*
 * Creates AuctionsViewModel with the held repository. require throws IllegalArgumentException
 * unless modelClass is AuctionsViewModel or a supertype of it.
 */
package com.brideto.auctions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.auctions.repository.AuctionsRepository

class AuctionsViewModelFactory(
    private val repository: AuctionsRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(AuctionsViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return AuctionsViewModel(repository) as T
    }
}

/*
 * Factory that builds SpotlightAuctionsViewModel around the given SpotlightAuctionsRepository.
 */
package com.brideto.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.home.repository.SpotlightAuctionsRepository

class SpotlightAuctionsViewModelFactory(
    private val repository: SpotlightAuctionsRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be SpotlightAuctionsViewModel or one of its supertypes, such as
        // ViewModel. Otherwise require throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(SpotlightAuctionsViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return SpotlightAuctionsViewModel(repository) as T
    }
}

/*
 * Builds a LotsViewModel from the repository, optional sort settings and optional pub-sub that the
 * factory holds, for use with ViewModelProvider.
 */
package com.brideto.lots

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.lots.repository.LotsPubSub
import com.brideto.lots.sort.SortSettings

/**
 * A factory for creating [LotsViewModel] instances.
 */
class LotsViewModelFactory(
    private val repository: LotsRepository,
    private val sortSettings: SortSettings?,
    private val webPubSub: LotsPubSub? = null
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that LotsViewModel cannot be assigned to fails here with
        // IllegalArgumentException, which keeps the unchecked cast below sound.
        require(modelClass.isAssignableFrom(LotsViewModel::class.java))
        return LotsViewModel(repository, sortSettings, webPubSub) as T
    }
}

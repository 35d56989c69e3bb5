/*
 * Exposes the repository's recent-lots LiveData unchanged. A refresh only invalidates the
 * repository inside viewModelScope, and updated lots arrive through recentLots.
 */
package com.brideto.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.home.repository.RecentLotsRepository
import com.brideto.lotdetail.model.Lot
import kotlinx.coroutines.launch

class RecentLotsViewModel(private val repository: RecentLotsRepository) : ViewModel() {

    val recentLots: LiveData<List<Lot>> = repository.recentLots

    fun refreshRecentLots() {
        viewModelScope.launch { repository.invalidate() }
    }
}

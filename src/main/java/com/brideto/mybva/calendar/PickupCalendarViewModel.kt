/*
 * Exposes the repository's paged lots as a flow cached in viewModelScope, so later collectors,
 * such as a recreated screen, reuse the loaded pages instead of loading again.
 */
package com.brideto.mybva.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.repository.MyLotsRepository
import kotlinx.coroutines.flow.Flow

class PickupCalendarViewModel(pickupLotsRepository: MyLotsRepository) : ViewModel() {
    val lots: Flow<PagingData<DashboardLot>> = pickupLotsRepository.getLots().cachedIn(viewModelScope)
}

/*
 * Builds PickupCalendarViewModel with the given lots repository, and refuses any other requested
 * class.
 */
package com.brideto.mybva.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.mylots.repository.MyLotsRepository

class PickupCalendarViewModelFactory(
    private val pickupLotsRepository: MyLotsRepository
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException unless the requested class is PickupCalendarViewModel or
        // one of its supertypes, which makes the cast below match T.
        require(modelClass.isAssignableFrom(PickupCalendarViewModel::class.java))
        return PickupCalendarViewModel(pickupLotsRepository) as T
    }
}

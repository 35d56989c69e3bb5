/*
 * Creates NotificationsViewModel for a ViewModelProvider, passing in the three repositories it was
 * built with.
 */
package com.brideto.mybva.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.mybva.notifications.repository.AuctionNotificationsRepository
import com.brideto.mybva.notifications.repository.FirebaseSettingsRepository
import com.brideto.mybva.notifications.repository.LocalSettingsRepository

class NotificationsViewModelFactory(
    private val repository: AuctionNotificationsRepository,
    private val firebaseSettingsRepository: FirebaseSettingsRepository,
    private val localSettingsRepository: LocalSettingsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // require throws IllegalArgumentException for any class NotificationsViewModel can't be
        // assigned to, so the unchecked cast below is reached only for that class or its
        // supertypes.
        require(modelClass.isAssignableFrom(NotificationsViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return NotificationsViewModel(repository, firebaseSettingsRepository, localSettingsRepository) as T
    }
}

/*
 * Builds MobileVerificationViewModel instances for ViewModelProvider, giving each one the
 * repository, analytics and remote config objects this factory was constructed with.
 */
package com.brideto.createaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.analytics.AnalyticsManager
import com.brideto.createaccount.repository.CreateAccountRepository
import com.brideto.managers.RemoteConfigManager

class MobileVerificationViewModelFactory(
    private val repository: CreateAccountRepository,
    private val analyticsManager: AnalyticsManager,
    private val remoteConfigManager: RemoteConfigManager
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This throws IllegalArgumentException for any class that MobileVerificationViewModel
        // cannot be assigned to, so the unchecked cast below runs only for compatible types.
        require(modelClass.isAssignableFrom(MobileVerificationViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return MobileVerificationViewModel(repository, analyticsManager, remoteConfigManager) as T
    }
}

/*
 * Builds LoginViewModel instances for a ViewModelProvider, passing in the eight repositories,
 * preferences and managers that the factory was given.
 */
package com.brideto.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.analytics.AnalyticsManager
import com.brideto.login.repository.LoginRepository
import com.brideto.managers.BadgeManager
import com.brideto.managers.RemoteConfigManager
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.notifications.ScheduledNotificationManager
import com.brideto.preferences.LoginPreferences

class LoginViewModelFactory(
        private val loginRepository: LoginRepository,
        private val accountsRepository: AccountsRepository,
        private val loginPreferences: LoginPreferences,
        private val analyticsManager: AnalyticsManager,
        private val remoteConfigManager: RemoteConfigManager,
        private val scheduledNotificationManager: ScheduledNotificationManager,
        private val badgeManager: BadgeManager,
        private val myLotsManager: MyLotsManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException unless the requested class is LoginViewModel or one of
        // its supertypes, so the unchecked cast below only runs when it can succeed.
        require(modelClass.isAssignableFrom(LoginViewModel::class.java))
        // Each call builds a new instance; keeping and reusing it is left to the
        // ViewModelProvider.
        return LoginViewModel(loginRepository, accountsRepository, loginPreferences, analyticsManager, remoteConfigManager, scheduledNotificationManager, badgeManager, myLotsManager) as T
    }
}

/*
 * Hands its four dependencies to a new DeleteAccountViewModel whenever a ViewModelProvider asks
 * this factory for one.
 */
package com.brideto.mydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.analytics.AnalyticsManager
import com.brideto.login.repository.LoginRepository
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.preferences.LoginPreferences

internal class DeleteAccountViewModelFactory(
    private val loginPreferences: LoginPreferences,
    private val accountsRepository: AccountsRepository,
    private val loginRepository: LoginRepository,
    private val analyticsManager: AnalyticsManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException when DeleteAccountViewModel cannot be assigned to the
        // requested class. This means the unchecked cast below only runs for a matching type.
        require(modelClass.isAssignableFrom(DeleteAccountViewModel::class.java))
        return DeleteAccountViewModel(loginPreferences, accountsRepository, loginRepository, analyticsManager) as T
    }

}

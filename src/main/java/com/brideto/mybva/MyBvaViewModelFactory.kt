/*
 * Builds MyBvaViewModel from the four dependencies it holds, for ViewModelProvider to call.
 */
package com.brideto.mybva

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brideto.login.repository.LoginRepository
import com.brideto.managers.BadgeManager
import com.brideto.mybva.util.SessionClearer
import com.brideto.mydetails.repository.AccountsRepository

class MyBvaViewModelFactory(
    private val badgeManager: BadgeManager,
    private val loginRepository: LoginRepository,
    private val accountsRepository: AccountsRepository,
    private val sessionClearer: SessionClearer

) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // require throws IllegalArgumentException when the requested class cannot hold a
        // MyBvaViewModel, so the unchecked cast to T only runs for a type the instance fits.
        require(modelClass.isAssignableFrom(MyBvaViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return MyBvaViewModel(
            badgeManager,
            loginRepository,
            accountsRepository,
            sessionClearer
        ) as T
    }
}

/*
 * Builds CompleteProfileViewModel from eight dependencies held since construction, because the
 * default provider cannot pass constructor arguments. create() first checks the requested class,
 * then returns a new instance cast to T. That instance receives every dependency in constructor
 * order.
 */
package com.brideto.createaccount

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.analytics.AnalyticsManager
import com.brideto.createaccount.repository.CreateAccountRepository
import com.brideto.home.repository.NewsletterRepository
import com.brideto.managers.RemoteConfigManager
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.mybva.communications.repository.BloomreachRepository
import com.brideto.mydetails.repository.AccountsRepository

class CompleteProfileViewModelFactory(
    private val application: Application,
    private val repository: CreateAccountRepository,
    private val accountsRepository: AccountsRepository,
    private val bloomreachRepository: BloomreachRepository,
    private val accessTokenProvider: AccessTokenProvider,
    private val newsletterRepository: NewsletterRepository,
    private val analyticsManager: AnalyticsManager,
    private val remoteConfigManager: RemoteConfigManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes only when the requested class is CompleteProfileViewModel or one of its
        // supertypes. Any other class makes require throw IllegalArgumentException before anything
        // is built, which is what keeps the unchecked cast below from failing later.
        require(modelClass.isAssignableFrom(CompleteProfileViewModel::class.java))
        return CompleteProfileViewModel(
            application,
            repository,
            accountsRepository,
            bloomreachRepository,
            accessTokenProvider,
            newsletterRepository,
            analyticsManager,
            remoteConfigManager
        ) as T
    }
}

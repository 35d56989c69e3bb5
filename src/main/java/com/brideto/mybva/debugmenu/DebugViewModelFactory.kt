/*
 * Creates DebugViewModel for a ViewModelProvider by passing its seven stored dependencies to the
 * constructor, and rejects requests for any unrelated ViewModel class.
 */
package com.brideto.mybva.debugmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.analytics.AnalyticsManager
import com.brideto.helpers.LocaleProvider
import com.brideto.login.repository.LoginRepository
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.providers.CredentialProvider
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

class DebugViewModelFactory(
    private val firebaseInstallations: FirebaseInstallations,
    private val firebaseMessaging: FirebaseMessaging,
    private val localeProvider: LocaleProvider,
    private val accessTokenProvider: AccessTokenProvider,
    private val analyticsManager: AnalyticsManager,
    private val credentialProvider: CredentialProvider,
    private val loginRepository: LoginRepository,
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast below holds because the require check ensures T is DebugViewModel or one
     * of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException unless modelClass is DebugViewModel or a supertype of
        // it.
        require(modelClass.isAssignableFrom(DebugViewModel::class.java))
        return DebugViewModel(
            firebaseInstallations,
            firebaseMessaging,
            localeProvider,
            accessTokenProvider,
            analyticsManager,
            credentialProvider,
            loginRepository
        ) as T
    }
}

/*
 * Ends a signed-in session by logging out remotely, then wiping local credentials, analytics
 * identity, profile, lots, badge statuses, scheduled notifications and a newsletter flag. Each
 * collaborator comes in through the constructor, and the companion factory wires concrete
 * singletons plus the default shared preferences from a Context. endUserSession does its work on
 * the IO dispatcher, switches to Main only for badge clearing, and logs out of the access token
 * provider last.
 */
package com.brideto.mybva.util

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.LoggedOutEvent
import com.brideto.buyerscreening.api.ScreeningApi
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.fusionauth.FusionAuthFeatureFlag
import com.brideto.login.repository.LoginRepository
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.managers.BadgeManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.microsoft.B2CApplication
import com.brideto.mybva.notifications.api.NotificationsApi
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.notifications.ScheduledNotificationManager
import com.brideto.notifications.ScheduledNotificationManagerImpl
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.CredentialProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionClearerImpl(
    private val loginRepository: LoginRepository,
    private val accessTokenProvider: AccessTokenProvider,
    private val accountsRepository: AccountsRepository,
    private val credentialProvider: CredentialProvider,
    private val analyticsManager: AnalyticsManager,
    private val sharedPreferences: SharedPreferences,
    private val myLotsManager: MyLotsManager,
    private val badgeManager: BadgeManager,
    private val scheduledNotificationManager: ScheduledNotificationManager
) : SessionClearer {

    override suspend fun endUserSession() {
        // The work always moves to IO, so callers may invoke this from any dispatcher, including
        // Main.
        withContext(Dispatchers.IO) {
            // Logout failures are only logged; local session data is cleared regardless.
            runCatching {
                loginRepository.logOut()
            }.onFailure {
                analyticsManager.logError(it)
            }
            credentialProvider.removeCredentials()
            // The logged-out event is sent before clearUser, while the analytics user is still
            // set.
            analyticsManager.logEvent(LoggedOutEvent)
            analyticsManager.clearUser()
            accountsRepository.clearProfile()
            myLotsManager.clearLots()
            // withContext suspends until clearStatuses returns on Main, so notification cancelling
            // starts only afterwards.
            withContext(Dispatchers.Main) {
                badgeManager.clearStatuses()
            }
            scheduledNotificationManager.cancelAllNotifications()
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so this call does not wait for the write.
            sharedPreferences.edit()
                .putBoolean("NEWSLETTER_V1_COMPLETED", false)
                .apply()
            // Only this call and the first logout are guarded; an exception from any step between
            // them propagates and this step is skipped.
            runCatching {
                accessTokenProvider.logOut()
            }.onFailure {
                analyticsManager.logError(it)
            }
        }
    }

    companion object {
        fun newInstance(context: Context): SessionClearerImpl {
            // The login repository and the clearer both get the default shared preferences for the
            // same context.
            return SessionClearerImpl(
                LoginRepositoryImpl(
                    NotificationsApi.create(),
                    ScreeningApi.create(),
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
                    remoteConfigManager = RemoteConfigManagerImpl
                ),
                if (FusionAuthFeatureFlag.useFusionAuth) {
                    // The flag is read once at construction, so a built instance keeps whichever
                    // provider was chosen then.
                    FusionAuthApplication
                } else {
                    B2CApplication
                },
                AccountsRepositoryImpl,
                LoginPreferences,
                AnalyticsManagerImpl,
                PreferenceManager.getDefaultSharedPreferences(context),
                MyLotsManagerImpl,
                BadgeManager,
                ScheduledNotificationManagerImpl
            )
        }
    }

}

/*
 * Start-up helpers for the application. One loads the sign-in provider chosen by the feature flag
 * on the main coroutine scope, then signals that start-up has finished. The other sets up the
 * notification channel and, on a first start, schedules a registration reminder.
 */
package com.brideto

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.brideto.events.AppStartupCompleteEvent
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.fusionauth.FusionAuthFeatureFlag
import com.brideto.microsoft.B2CApplication
import com.brideto.notifications.ScheduledNotificationManagerImpl
import com.brideto.notifications.ScheduledNotificationType
import com.brideto.preferences.LoginPreferences

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.time.LocalDateTime

private const val PREF_FIRST_APP_START = "first_app_start"

/**
 * Loads the sign-in provider that the remote flag picks, then ends start-up for the screens waiting on it.
 */
fun BVAApplication.loadSignIn() {
    MainScope().launch {
        if (FusionAuthFeatureFlag.useFusionAuth) {
            FusionAuthApplication.loadApplication(this@loadSignIn)
        } else {
            B2CApplication.loadMicrosoftApplication(this@loadSignIn)
        }
        // This is cleared before the event is posted, so any subscriber that reacts to
        // AppStartupCompleteEvent already sees start-up as finished.
        isAppStartingUp = false
        EventBus.getDefault().post(AppStartupCompleteEvent)
    }
}

fun BVAApplication.initScheduledNotifications() {
    ScheduledNotificationManagerImpl.createNotificationChannel()

    val sharedPreferences = PreferenceManager
        .getDefaultSharedPreferences(this)

    // When the key has never been written, the default is true only if no one is signed in, so a
    // signed-in user never gets the reminder.
    val firstAppStart = sharedPreferences
        .getBoolean(PREF_FIRST_APP_START, !LoginPreferences.isUserSignedIn)

    if (firstAppStart) {
        ScheduledNotificationManagerImpl.scheduleNotification(LocalDateTime.now().plusDays(1), ScheduledNotificationType.COMPLETE_REGISTRATION)
    }

    // This is written on every call, so only the first call can read true.
    sharedPreferences.edit().putBoolean(PREF_FIRST_APP_START, false).apply()
}

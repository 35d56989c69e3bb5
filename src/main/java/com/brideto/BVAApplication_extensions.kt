package com.brideto

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.brideto.notifications.ScheduledNotificationManagerImpl
import com.brideto.notifications.ScheduledNotificationType
import com.brideto.preferences.LoginPreferences

import org.joda.time.DateTime

private const val PREF_FIRST_APP_START = "first_app_start"

fun BVAApplication.initScheduledNotifications() {
    ScheduledNotificationManagerImpl.createNotificationChannel()

    val sharedPreferences = PreferenceManager
        .getDefaultSharedPreferences(this)

    // When the flag was never stored, signed-in users count as returning, so only signed-out users
    // get the reminder.
    val firstAppStart = sharedPreferences
        .getBoolean(PREF_FIRST_APP_START, !LoginPreferences(sharedPreferences, "").isUserSignedIn)

    if (firstAppStart) {
        ScheduledNotificationManagerImpl.scheduleNotification(DateTime.now().plusDays(1), ScheduledNotificationType.COMPLETE_REGISTRATION)
    }

    // Cleared on every launch, so scheduling happens at most once per install.
    sharedPreferences.edit().putBoolean(PREF_FIRST_APP_START, false).apply()
}

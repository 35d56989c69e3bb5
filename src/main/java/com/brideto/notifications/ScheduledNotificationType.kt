/*
 * Enum of reminder kinds. Each value maps to a title and message string, to analytics event names
 * for firing and opening, and to the Intent launched on tap. It is Serializable so it can travel
 * as the EXTRA_DATA extra of the alarm intent.
 */
package com.brideto.notifications

import android.content.Context
import android.content.Intent
import com.brideto.R
import com.brideto.auctions.AuctionsActivity
import com.brideto.login.LoginActivity
import java.io.Serializable

enum class ScheduledNotificationType : Serializable {
    COMPLETE_REGISTRATION,
    PLACE_FAVORITE,
    USER_INACTIVE;

    val titleRes: Int get() = when (this) {
        COMPLETE_REGISTRATION -> R.string.reminder_create_account_title
        PLACE_FAVORITE -> R.string.reminder_place_favorite_title
        USER_INACTIVE -> R.string.reminder_miss_you_title
    }
    val messageRes: Int get() = when (this) {
        COMPLETE_REGISTRATION -> R.string.reminder_create_account_text
        PLACE_FAVORITE -> R.string.reminder_place_favorite_text
        USER_INACTIVE -> R.string.reminder_miss_you_text
    }
    /**
     * These strings also serve as the alarm intent type, so they must stay distinct across values
     * for the alarms to stay separate.
     */
    val eventOnFire: String get() = when (this) {
        COMPLETE_REGISTRATION -> "onboarding_notification_received"
        PLACE_FAVORITE -> "place_favorite_notification_received"
        USER_INACTIVE -> "inactivity_notification_received"
    }
    val eventOnOpen: String get() = when (this) {
        COMPLETE_REGISTRATION -> "onboarding_notification_open"
        PLACE_FAVORITE -> "place_favorite_notification_open"
        USER_INACTIVE -> "inactivity_notification_open"
    }

    /**
     * Returns a plain Intent; createNotificationIntent adds the localEvent extra and wraps it in a
     * PendingIntent.
     */
    fun pendingIntent(context: Context): Intent {
        return when (this) {
            COMPLETE_REGISTRATION -> LoginActivity.newInstance(context, true)
            PLACE_FAVORITE -> Intent(context, AuctionsActivity::class.java)
            USER_INACTIVE -> Intent(context, AuctionsActivity::class.java)
        }
    }
}

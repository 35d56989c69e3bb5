/*
 * Receives the alarm broadcasts set up by ScheduledNotificationManagerImpl and reads the
 * notification type stored under EXTRA_DATA. It passes that type to presentNotification.
 * Broadcasts with another action, with no extras, or with an extra that cannot be read are
 * ignored.
 */
package com.brideto.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.brideto.notifications.ScheduledNotificationManager.Companion.EXTRA_DATA

class AlarmReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        if (intent.action == ACTION_ID) {
            intent.extras?.run {
                // API 33 and later use the typed getSerializable; older versions cast the value
                // instead, and a wrong type gives null, so nothing is shown.
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getSerializable(EXTRA_DATA, ScheduledNotificationType::class.java)
                else
                    @Suppress("DEPRECATION")
                    getSerializable(EXTRA_DATA) as? ScheduledNotificationType

                data?.run {
                    ScheduledNotificationManagerImpl.presentNotification(data)
                }
            }
        }
    }

    companion object {
        const val ACTION_ID = "scheduled_notification"
    }
}

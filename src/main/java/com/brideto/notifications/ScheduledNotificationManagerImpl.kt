/*
 * Singleton that schedules, shows and cancels reminder notifications. scheduleNotification arms an
 * AlarmManager broadcast carrying the type, and AlarmReceiver hands it back to
 * presentNotification. presentNotification checks the user's per-type setting, builds the
 * notification and logs the type's eventOnFire analytics event. One helper builds the alarm
 * PendingIntent for both scheduling and cancelling, so the two always match. On API 26 and later,
 * createNotificationChannel must have run before anything posted on CHANNEL_ID can appear.
 */
package com.brideto.notifications

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.app.getMillis
import com.brideto.mybva.notifications.repository.LocalSettingsRepository
import com.brideto.mybva.notifications.repository.LocalSettingsRepositoryImpl
import com.lokalise.sdk.LokaliseResources
import java.time.LocalDateTime

object ScheduledNotificationManagerImpl : ScheduledNotificationManager {

    private val lokaliseContext: LokaliseResources by lazy { LokaliseResources(context) }
    private val settingsRepository: LocalSettingsRepository by lazy { LocalSettingsRepositoryImpl(context) }

    private val context: Context
        get() = BVAApplication.context

    override fun createNotificationChannel() {
        // Channels exist only from API 26. Calling this again with the same id updates the name
        // and description instead of creating a duplicate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            ScheduledNotificationManager.CHANNEL_ID,
            lokaliseContext.getString(R.string.app_reminders_notification_channel_name),
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            description = lokaliseContext.getString(R.string.app_reminders_notification_channel_description)
            setShowBadge(false)
        }
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
    }

    override fun scheduleNotification(date: LocalDateTime, notificationType: ScheduledNotificationType) {
        // Only the date counts: a time of 15:42:10 becomes 00:00:00 on the same day. A day that
        // has already begun is therefore in the past, and the alarm fires at once.
        val trimmedDate = date.withHour(0).withMinute(0).withSecond(0)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = createAlarmIntent(notificationType)
        // RTC does not wake the device, and set is inexact from API 19, so delivery can come later
        // than the trigger time.
        alarmManager.set(
            AlarmManager.RTC,
            trimmedDate.getMillis(),
            alarmIntent,
        )
    }

    override fun presentNotification(notificationType: ScheduledNotificationType) {
        if (!settingsRepository.isNotificationTypeEnabled(notificationType)) return
        val builder = NotificationCompat.Builder(context, ScheduledNotificationManager.CHANNEL_ID)
            .setContentTitle(lokaliseContext.getString(notificationType.titleRes))
            .setContentText(lokaliseContext.getString(notificationType.messageRes))
            .setSmallIcon(R.drawable.ic_notification)
            .setDefaults(Notification.DEFAULT_ALL)
            .setColor(ContextCompat.getColor(context, R.color.color_background_brand_primary_obvious_default))
            .setAutoCancel(true)
        createNotificationIntent(notificationType)?.let { builder.setContentIntent(it) }
        val notificationManager = NotificationManagerCompat.from(context)
        // Without the permission the notification is skipped, but the analytics event below is
        // still logged.
        if (ActivityCompat.checkSelfPermission(BVAApplication.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Because the id is fixed, each new reminder replaces the one currently shown.
            notificationManager.notify(101, builder.build())
        }
        AnalyticsManagerImpl.logEvent(BasicEvent(notificationType.eventOnFire))
    }

    override fun cancelNotifications(notificationType: ScheduledNotificationType) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(createAlarmIntent(notificationType))
    }

    override fun cancelAllNotifications() {
        ScheduledNotificationType.values().forEach { cancelNotifications(it) }
    }

    private fun createAlarmIntent(notificationType: ScheduledNotificationType): PendingIntent {
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        intent.action = AlarmReceiver.ACTION_ID
        // PendingIntent matching ignores extras but compares the type. Giving each type its own
        // eventOnFire string therefore keeps a separate alarm per type, even though all share
        // request code 0.
        intent.type = notificationType.eventOnFire
        intent.putExtra(ScheduledNotificationManager.EXTRA_DATA, notificationType)
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    private fun createNotificationIntent(notification: ScheduledNotificationType): PendingIntent? {
        val intent = notification.pendingIntent(context).apply {
            putExtra("localEvent", notification.eventOnOpen)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent. PLACE_FAVORITE and
        // USER_INACTIVE build the same AuctionsActivity intent, so they share one PendingIntent
        // and the latest localEvent value wins.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}

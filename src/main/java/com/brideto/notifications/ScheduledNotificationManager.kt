/*
 * Contract for the scheduled reminder notifications, plus shared keys. CHANNEL_ID must match
 * between channel creation and the notification builder, and EXTRA_DATA between the alarm intent
 * and AlarmReceiver.
 */
package com.brideto.notifications

import java.time.LocalDateTime

interface ScheduledNotificationManager {
    fun createNotificationChannel()
    fun scheduleNotification(date: LocalDateTime, notificationType: ScheduledNotificationType)
    fun presentNotification(notificationType: ScheduledNotificationType)
    fun cancelNotifications(notificationType: ScheduledNotificationType)
    fun cancelAllNotifications()

    companion object {
        const val CHANNEL_ID = "usage_notifications"
        const val EXTRA_DATA = "data_extra"

        const val DELAY_DAYS_USER_INACTIVE = 10L
        const val DELAY_DAYS_PLACE_FAVORITE = 5L
    }
}

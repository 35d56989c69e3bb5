/*
 * Contract for reading and saving local scheduled-notification settings, plus a per-type check of
 * whether a type is enabled.
 */
package com.brideto.mybva.notifications.repository

import com.brideto.mybva.notifications.model.LocalNotificationSetting
import com.brideto.notifications.ScheduledNotificationType

interface LocalSettingsRepository {
    fun getSettings(): List<LocalNotificationSetting>
    fun updateSetting(setting: LocalNotificationSetting)
    fun isNotificationTypeEnabled(type: ScheduledNotificationType): Boolean
}

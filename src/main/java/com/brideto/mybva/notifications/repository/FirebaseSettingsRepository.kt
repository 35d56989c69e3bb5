/*
 * Contract for listing Firebase-backed notification settings and saving one changed setting.
 */
package com.brideto.mybva.notifications.repository

import com.brideto.mybva.notifications.model.FirebaseNotificationSetting

interface FirebaseSettingsRepository {
    fun getSettings(): List<FirebaseNotificationSetting>
    fun updateSetting(setting: FirebaseNotificationSetting)
}

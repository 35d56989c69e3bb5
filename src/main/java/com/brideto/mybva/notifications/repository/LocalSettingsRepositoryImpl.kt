/*
 * Keeps on/off flags for the place-favorite and user-inactive scheduled notifications in default
 * shared preferences, one boolean per type. getSettings builds both entries through
 * isNotificationTypeEnabled, and updateSetting writes the flag those reads use.
 */
package com.brideto.mybva.notifications.repository

import android.content.Context

import androidx.preference.PreferenceManager

import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.mybva.notifications.model.LocalNotificationSetting
import com.brideto.notifications.ScheduledNotificationType
import com.brideto.ui.Text

class LocalSettingsRepositoryImpl(private val context: Context = BVAApplication.context) : LocalSettingsRepository {
    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    /**
     * Both entries take push from isNotificationTypeEnabled, so their shown state follows the same
     * negated read as the type check.
     */
    override fun getSettings(): List<LocalNotificationSetting> {
        return listOf(
            LocalNotificationSetting(
                type = ScheduledNotificationType.PLACE_FAVORITE,
                title = Text.Resource(R.string.notification_setting_features_title),
                description = Text.Resource(R.string.notification_setting_features_text),
                push = isNotificationTypeEnabled(ScheduledNotificationType.PLACE_FAVORITE),
                inverseLogic = true,
            ),
            LocalNotificationSetting(
                type = ScheduledNotificationType.USER_INACTIVE,
                title = Text.Resource(R.string.notification_setting_activity_title),
                description = Text.Resource(R.string.notification_setting_activity_text),
                push = isNotificationTypeEnabled(ScheduledNotificationType.USER_INACTIVE),
                inverseLogic = true,
            )
        )
    }

    override fun updateSetting(setting: LocalNotificationSetting) {
        val key = preferenceKeyForType(setting.type)
        // The value is stored as given; readers negate it, so storing true makes the type report
        // disabled.
        preferences.edit().putBoolean(key, setting.value).apply()
    }

    override fun isNotificationTypeEnabled(type: ScheduledNotificationType): Boolean {
        val key = preferenceKeyForType(type)
        // A missing key reads as false, so every type counts as enabled until a flag is saved.
        return preferences.getBoolean(key, false).not()
    }

    /**
     * For USER_INACTIVE the key is "notifs_local_user_inactive".
     */
    private fun preferenceKeyForType(type: ScheduledNotificationType) = "notifs_local_${type.name.lowercase()}"
}

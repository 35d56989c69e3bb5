/*
 * Exposes the promotional-campaign notification setting. It stores the setting in default shared
 * preferences and mirrors each change to a Firebase Analytics user property with the same id.
 * getSettings reads the stored flag back, and updateSetting writes to both places.
 */
package com.brideto.mybva.notifications.repository

import android.content.Context

import androidx.preference.PreferenceManager

import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.mybva.notifications.model.FirebaseNotificationSetting
import com.brideto.ui.Text
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseSettingsRepositoryImpl(private val context: Context = BVAApplication.context) : FirebaseSettingsRepository {
    private val analytics by lazy { FirebaseAnalytics.getInstance(context) }
    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    override fun getSettings(): List<FirebaseNotificationSetting> {
        return listOf(
            FirebaseNotificationSetting(
                id = USER_PROPERTY_PROMOTIONS,
                title = Text.Resource(R.string.notification_setting_promotions_title),
                description = Text.Resource(R.string.notification_setting_promotions_text),
                push = preferences.getBoolean(preferenceKeyForProperty(USER_PROPERTY_PROMOTIONS), false).not(),
                inverseLogic = true,
            )
        )
    }

    override fun updateSetting(setting: FirebaseNotificationSetting) {
        // Boolean.toString gives "true" or "false" as the property value.
        analytics.setUserProperty(setting.id, setting.value.toString())
        preferences.edit()
            .putBoolean(preferenceKeyForProperty(setting.id), setting.value)
            .apply()
    }

    private fun preferenceKeyForProperty(property: String): String {
        // For the promotions id this gives "notifs_firebase_no_promotional_campaigns".
        return "notifs_firebase_$property"
    }

    companion object {
        const val USER_PROPERTY_PROMOTIONS = "no_promotional_campaigns"
    }
}

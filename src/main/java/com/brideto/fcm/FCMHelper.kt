/*
 * Sets up the app's two notification channels and keeps the push registration token in private
 * shared preferences. The companion functions need only an Activity and work without an instance.
 * createNotificationChannels asks checkPlayServices first, so no channel is created without
 * working Play services. An instance wraps one preferences file, named after the class, where
 * storeToken writes the token that retrieveToken reads back.
 */
package com.brideto.fcm

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.brideto.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class FCMHelper(private val context: Context) {
    companion object {
        private const val PROPERTY_REG_ID = "registration_id"
        private const val PROPERTY_APP_VERSION = "appVersion"

        fun createNotificationChannels(activity: Activity) {
            // Channels exist only from API 26 (O); on older versions, or when Play services are
            // unavailable, this does nothing.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && checkPlayServices(activity)) {
                val manager = activity.getSystemService(NotificationManager::class.java)
                manager?.let{
                    // Default
                    val defaultChannelId = activity.getString(R.string.fcm_default_notification_channel_id)
                    val defaultChannelName = activity.getString(R.string.fcm_default_notification_channel_name)
                    // High importance lets default pushes make sound and show as heads-up
                    // notifications. The promo channel below uses default importance with
                    // vibration and lights off.
                    val defaultChannel = NotificationChannel(defaultChannelId, defaultChannelName, NotificationManager.IMPORTANCE_HIGH)
                    defaultChannel.lightColor = activity.getColor(R.color.color_background_brand_primary_obvious_default)
                    defaultChannel.enableVibration(true)
                    defaultChannel.enableLights(true)
                    it.createNotificationChannel(defaultChannel)

                    // Promo
                    val promoChannelId = activity.getString(R.string.fcm_promos_notification_channel_id)
                    val promoChannelName = activity.getString(R.string.fcm_promos_notification_channel_name)
                    val promoChannel = NotificationChannel(promoChannelId, promoChannelName, NotificationManager.IMPORTANCE_DEFAULT)
                    promoChannel.lightColor = activity.getColor(R.color.color_background_brand_primary_obvious_default)
                    promoChannel.enableVibration(false)
                    promoChannel.enableLights(false)
                    it.createNotificationChannel(promoChannel)
                }
            }
        }

        fun checkPlayServices(activity: Activity): Boolean {
            val apiAvailability = GoogleApiAvailability.getInstance()
            // Any result other than SUCCESS starts Play services' own resolution flow on the
            // activity, yet returns false at once without waiting for the outcome.
            val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity)
            if (resultCode != ConnectionResult.SUCCESS) {
                GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity)
                return false
            }
            return true
        }
    }

    /**
     * Opened lazily, so the Context is first used on the first read or write.
     */
    private val preferences by lazy {
        context.getSharedPreferences(FCMHelper::class.java.simpleName, Context.MODE_PRIVATE)
    }

    fun retrieveToken(): String {
        val token = preferences.getString(PROPERTY_REG_ID,"")
        return if (token!!.isEmpty()) {
            "<none>"
        } else {
            token
        }
    }

    /**
     * apply() writes in the background; the fixed value 481 is saved under the app-version key
     * with every token.
     */
    fun storeToken(token: String) {
        preferences.edit()
            .putString(PROPERTY_REG_ID, token)
            .putInt(PROPERTY_APP_VERSION, 481)
            .apply()
    }
}

/*
 * Handles Firebase Cloud Messaging callbacks. New tokens are stored locally and, for signed-in
 * users, registered through NotificationsApi on a background coroutine. Each incoming message
 * becomes a system notification with an optional downloaded image, a tap intent chosen from the
 * "event" data entry, and an optional body override from "message". The matching push event is
 * posted on the default EventBus before display, and WidgetManager.updateWidgets runs after each
 * message.
 */
package com.brideto.fcm

import android.Manifest.permission
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.DebugEvent
import com.brideto.mybva.notifications.api.NotificationsApi
import com.brideto.preferences.LoginPreferences
import com.brideto.widget.WidgetManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BVAFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * A SupervisorJob keeps one failed launch from cancelling later ones in this scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    private val analyticsManager: AnalyticsManager by lazy { AnalyticsManagerImpl }

    /**
     * Used to setup the app token so a notification can be sent to this device / user.
     */
    override fun onNewToken(token: String) {
        // The token is stored before the sign-in check, so it is kept even for signed-out users.
        FCMHelper(this).storeToken(token)

        if (LoginPreferences.isUserSignedIn) {
            scope.launch {
                // Errors from addDevice are dropped, so a failed registration is not retried here.
                runCatching {
                    NotificationsApi.create().addDevice(token, "android")
                }
            }
        }
    }

    /**
     * Used to handle incoming notification messages while app is in the foreground.
     * (Application is in background. Notification messages are shown in the notification tray.)
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var channelId: String? = null

        // Only notification payloads carry a channel id; data-only messages leave it null, and the
        // default channel is used below.
        remoteMessage.notification?.channelId?.let {
            channelId = it
        }

        showNotification(
            channelId,
            remoteMessage.notification?.title,
            remoteMessage.notification?.body,
            remoteMessage.notification?.imageUrl,
            remoteMessage.data
        )

    }

    private fun showNotification(
        channelId: String?,
        title: String?,
        text: String?,
        imageUri: Uri? = null,
        data: Map<String, String>?
    ) {

        val notificationsTitle = title ?: resources.getString(R.string.notification_title)

        var notificationChannel = channelId ?: getString(R.string.fcm_default_notification_channel_id)

        val notificationBuilder = NotificationCompat.Builder(this, notificationChannel)
            .setContentTitle(notificationsTitle)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_notification)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setColor(ContextCompat.getColor(this, R.color.color_background_brand_primary_obvious_default))
            .setAutoCancel(true)

        //Add the attachment if available
        if (imageUri != null) {
            val futureTarget = Glide.with(this).asBitmap().load(imageUri).submit()

            // get() blocks until the bitmap loads or fails. Any failure yields null, and the
            // notification is then shown without an image.
            val imageBitmap = runCatching { futureTarget.get() }.getOrNull()

            // setStyle is chained onto setLargeIcon, so both apply only when the bitmap loaded.
            if (imageBitmap != null) notificationBuilder.setLargeIcon(imageBitmap)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(imageBitmap)
                )

            // Releases Glide's request for the target once the image has been handed to the
            // builder.
            Glide.with(this).clear(futureTarget)
        }

        val notificationEvent = data?.get("event")
        // Id used for notifications without an event
        var notificationId = 100

        //Attach the appropriate intent to the notification
        if (data != null && notificationEvent != null) {

            // The event is logged before parsing, so unrecognized events are still recorded.
            analyticsManager.logEvent(DebugEvent("debug_push_received", mapOf("event" to notificationEvent)))

            // The same event string always gives the same id, so a new push for that event
            // replaces the one already shown. Messages without an event all share id 100.
            notificationId = notificationEvent.hashCode()

            // An unknown event string, or a null intent from newIntent, leaves the notification
            // with no content intent.
            PushEvent.fromString(notificationEvent)?.let { pushEvent ->

                PushIntentFactory.newIntent(this, pushEvent, true, data)?.let { intent ->
                    EventBus.getDefault().post(pushEvent.apply { extras = intent.extras })

                    // The request code follows notificationId, so FLAG_UPDATE_CURRENT only lets a
                    // newer push for the same event overwrite the earlier pending intent's extras.
                    notificationBuilder.setContentIntent(
                        PendingIntent.getActivity(
                            this, notificationId,
                            if (isAppRunning()) intent
                            else PushIntentFactory.newLauncherIntent(this, intent.extras),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
        }

        // A "message" data entry overrides the body text taken from the notification payload.
        data?.let {
            data["message"]?.let { body ->
                notificationBuilder.setContentText(body)
            }
        }

        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)

        // notificationId is a unique int for each notification that you must define
        if (ActivityCompat.checkSelfPermission(this, permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Without the POST_NOTIFICATIONS grant nothing is shown, but the widgets still update
            // below.
            notificationManager.notify(notificationId, notificationBuilder.build())
        }

        WidgetManager.updateWidgets()
    }

    /**
     * Chooses between the direct intent and the launcher intent above, and requires the
     * application to be a BVAApplication.
     */
    private fun isAppRunning() = (application as BVAApplication).lifecycleManager.isApplicationRunning
}

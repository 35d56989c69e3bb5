/*
 * Tests of local reminders for a signed-out user with notification permission. First, three
 * broadcasts to AlarmReceiver must show nothing: a type whose push setting is off, a foreign
 * action, and a type given as a string instead of the enum. Then start-up schedules an alarm; its
 * saved intent is passed straight to the receiver, and the single notification it posts must ask
 * the user to create an account and open LoginActivity.
 */
package com.brideto.notifications

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.initScheduledNotifications
import com.brideto.login.LoginActivity
import com.brideto.mybva.notifications.repository.LocalSettingsRepositoryImpl
import com.brideto.notifications.ScheduledNotificationManager.Companion.EXTRA_DATA
import com.brideto.preferences.LoginPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalRemindersTest {

    /**
     * Read on each use rather than stored, so every test sees the application Robolectric made for
     * it.
     */
    private val application get() = RuntimeEnvironment.getApplication() as BVAApplication
    private val notifications get() = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun signedOutWithPermission() {
        LoginPreferences.removeCredentials()
        // POST_NOTIFICATIONS is a runtime permission on newer Android versions; without it no
        // notification could show.
        shadowOf(application).grantPermissions(POST_NOTIFICATIONS)
    }

    /** One test: the reminder manager keeps the settings of the first application it serves. */
    @Test
    fun startUpRemindsTheSignedOutUserToRegisterUnlessSwitchedOffAndForeignBroadcastsShowNothing() {
        val repository = LocalSettingsRepositoryImpl(application)
        // The PLACE_FAVORITE push setting is switched off and saved through the repository before
        // any broadcast.
        repository.updateSetting(repository.getSettings().first { it.type == ScheduledNotificationType.PLACE_FAVORITE }.apply { push = false })
        val receiver = AlarmReceiver()
        receiver.onReceive(application, Intent(AlarmReceiver.ACTION_ID).putExtra(EXTRA_DATA, ScheduledNotificationType.PLACE_FAVORITE))
        receiver.onReceive(application, Intent("other").putExtra(EXTRA_DATA, ScheduledNotificationType.USER_INACTIVE))
        receiver.onReceive(application, Intent(AlarmReceiver.ACTION_ID).putExtra(EXTRA_DATA, "USER_INACTIVE"))
        assertTrue(notifications.allNotifications.isEmpty())

        application.initScheduledNotifications()
        val alarm = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        // Passing the alarm's saved intent straight to the receiver stands in for the alarm going
        // off, with no clock moved.
        receiver.onReceive(application, shadowOf(alarm.operation).savedIntent)

        // single() fails on zero or on more than one notification.
        val notification = notifications.allNotifications.single()
        assertEquals(application.getString(R.string.reminder_create_account_title), notification.extras.getString(Notification.EXTRA_TITLE))
        // The content intent's saved intent shows which screen a tap opens.
        assertEquals(LoginActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }
}

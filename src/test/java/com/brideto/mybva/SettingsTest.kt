/*
 * Covers the settings reached from the dashboard: clearing the search history, the notification
 * switches and permission banner, communication consents, and the FAQ list. openFromSettings goes
 * dashboard, Settings, then the named row. row finds a settings list entry by its title, scrolling
 * the list 100 pixels after each miss so rows below the screen get bound. press sets a switch
 * pressed before clicking it, because the app treats only a pressed switch as the user's change.
 * Results are read back from the server's account record, the server's request paths, shared
 * preferences, the notification manager and the started intents.
 */
package com.brideto.mybva

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.auctions.waitUntil
import com.brideto.checkout.PurchasesActivityTest.Companion.awaitShown
import com.brideto.fcm.BVAFirebaseMessagingService
import com.brideto.fcm.FCMHelper
import com.brideto.home.HomeActivity
import com.brideto.host.StartApp
import com.brideto.mybva.MyBvaActivityTest.Companion.openDashboard
import com.brideto.mybva.MyBvaActivityTest.Companion.textView
import com.brideto.mylots.MyLotsScreens.ANNA
import com.brideto.mylots.MyLotsScreens.anna
import com.brideto.mylots.StandInTest
import com.brideto.notifications.ScheduledNotificationManagerImpl
import com.brideto.notifications.ScheduledNotificationType
import com.brideto.search.repository.SearchHistoryRepositoryImpl
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SettingsTest : StandInTest() {

    private val application get() = RuntimeEnvironment.getApplication()

    /** Opens the dashboard, taps Settings and then the row with this id. */
    private fun openFromSettings(button: Int): MyBvaActivity = openDashboard().also { dashboard ->
        awaitShown { dashboard.findViewById<View>(R.id.settings_button) }.performClick()
        awaitShown { dashboard.findViewById<View>(button) }.performClick()
    }

    /** The shown row of the list whose title reads this text, scrolling down to it as a user would. */
    private fun row(dashboard: MyBvaActivity, title: String): View = awaitShown {
        // A miss scrolls the list and yields null, so each later try of awaitShown looks at rows
        // further down.
        val list = dashboard.findViewById<RecyclerView>(R.id.recycler_view) ?: return@awaitShown null
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.isShown && it.findViewById<TextView>(R.id.title_text_view)?.text.toString() == title }
            ?: null.also { list.scrollBy(0, 100) }
    }

    private fun press(row: View, switch: Int) = row.findViewById<SwitchMaterial>(switch).apply {
        // Set before the click, so the change counts as the user's and is sent; the unpressed
        // change in the test below sends nothing.
        isPressed = true
        performClick()
    }

    @Test
    fun settingsClearTheSearchHistory() {
        SearchHistoryRepositoryImpl.addToHistory("tractor")
        openFromSettings(R.id.delete_history_button)
        // Once cleared, the repository gives null, not an empty list.
        assertNull(SearchHistoryRepositoryImpl.getHistory())
    }

    @Test
    fun notificationSettingsSendOnlyTheSwitchesPressedWithTheDeviceToken() {
        // This stored token has to appear as the deviceId of the subscription request checked at
        // the end.
        FCMHelper(application).storeToken("device-1")
        val dashboard = openFromSettings(R.id.notifications_button)
        // The server's copy of the ANNA account: entry 0 is read for the row the test changes in
        // code, and entry 1 for the row it presses.
        val subscriptions = anna["subscriptions"].asJsonObject["messageSubscriptions"].asJsonArray
        fun flag(index: Int, key: String) = subscriptions[index].asJsonObject[key].asBoolean

        // A switch changed by the code, not pressed, sends nothing.
        row(dashboard, "Followed lot closing").findViewById<SwitchMaterial>(R.id.email_switch).isChecked = true
        // Outbid push starts on, so the press turns it off, which the wait below expects as false
        // on the server.
        assertTrue(row(dashboard, "Outbid").findViewById<SwitchMaterial>(R.id.push_switch).isChecked)
        press(row(dashboard, "Outbid"), R.id.push_switch)

        waitUntil { !flag(1, "push") }
        // Entry 0 keeps the server's values although its email switch was turned on on screen.
        assertFalse(flag(0, "email"))
        assertTrue(flag(0, "push"))
        assertTrue(StandInServer.paths.any { it.startsWith("/notification/notification/authenticated/subscription?deviceId=device-1") })
    }

    @Test
    fun notificationSettingsPushOpensTheNotificationSettingsThroughTheLauncher() {
        StartApp().signIn(ANNA)
        shadowOf(application).grantPermissions(POST_NOTIFICATIONS)
        val push = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Your notifications")
            putString("event", "notification_settings")
        }
        Robolectric.buildService(BVAFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // The notification is looked up under the hash code of the event name, which is the id it
        // was posted with.
        val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).getNotification("notification_settings".hashCode())
        // The content intent is replayed into HomeActivity, which then starts the dashboard that
        // shows the notification rows.
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        val dashboard = Robolectric.buildActivity(MyBvaActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        assertTrue(row(dashboard, "Outbid").findViewById<SwitchMaterial>(R.id.push_switch).isShown)
    }

    @Test
    fun bannerAsksForThePermissionAndRemindersAndPromotionsAreKeptOnTheDevice() {
        val dashboard = openFromSettings(R.id.notifications_button)
        val banner = awaitShown { dashboard.findViewById<View>(R.id.permission_banner) }
        assertTrue(banner.isShown)
        banner.findViewById<View>(R.id.action_button).performClick()
        // The banner's button asks for this one permission and no other.
        assertEquals(POST_NOTIFICATIONS, shadowOf(dashboard).lastRequestedPermission.requestedPermissions.single())

        // With the permission granted, the screen opened again shows no banner.
        shadowOf(application).grantPermissions(POST_NOTIFICATIONS)
        // Back returns to the settings list, so the tap below builds the notification list again,
        // now with the permission granted.
        dashboard.onBackPressedDispatcher.onBackPressed()
        awaitShown { dashboard.findViewById<View>(R.id.notifications_button) }.performClick()
        press(row(dashboard, "Promotions"), R.id.push_switch)
        assertFalse(dashboard.findViewById<View>(R.id.permission_banner).isShown)
        // The pressed Promotions switch is stored as a device preference, not sent to the server.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(application).getBoolean("notifs_firebase_no_promotional_campaigns", false))

        // The reminder manager reads the switch: the activity reminder shows until it is switched off.
        val notifications = application.getSystemService(NotificationManager::class.java)
        ScheduledNotificationManagerImpl.presentNotification(ScheduledNotificationType.USER_INACTIVE)
        assertEquals(application.getString(R.string.reminder_miss_you_title), shadowOf(notifications).allNotifications.single().extras.getString("android.title"))
        // Cleared so that the empty check below concerns only the reminder sent after the switch
        // is pressed.
        notifications.cancelAll()
        press(row(dashboard, "Activity"), R.id.push_switch)
        ScheduledNotificationManagerImpl.presentNotification(ScheduledNotificationType.USER_INACTIVE)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun communicationsShowTheConsentsAndSaveTheOnePressedUnderTheUser() {
        val dashboard = openFromSettings(R.id.communication_button)
        // Waiting for Direct mail first checks that it is listed too, before Newsletter is looked
        // for.
        row(dashboard, "Direct mail")
        val newsletter = row(dashboard, "Newsletter")
        // Legitimate-interest categories need no consent and are not listed.
        assertNull(textView(dashboard.findViewById(R.id.recycler_view), "Service messages"))

        press(newsletter, R.id.email_switch)
        waitUntil { anna["consents"]?.asJsonObject?.get("newsletter")?.asBoolean == true }
        assertTrue(row(dashboard, "Newsletter").findViewById<SwitchMaterial>(R.id.email_switch).isChecked)
        // Only the pressed consent is written to the account, so direct_mail stays absent.
        assertNull(anna["consents"].asJsonObject["direct_mail"])
    }

    @Test
    fun faqOpensTheTappedSectionInACustomTab() {
        val dashboard = openDashboard()
        awaitShown { dashboard.findViewById<View>(R.id.faq_section_button) }.performClick()
        val list = awaitShown { dashboard.findViewById<RecyclerView>(R.id.itemsContainer) }
        var row: View = awaitShown { textView(list, "How does bidding work?") }
        // Climbs from the matched text to the list's direct child, the row view that is clicked.
        while (row.parent !== list) row = row.parent as View
        row.performClick()

        val page = shadowOf(dashboard).nextStartedActivity
        assertEquals("https://www.auctionhouse.example/help/bidding", page.dataString)
        // A page of the site, not a link the app routes: the browser alone takes it.
        assertEquals(listOf("standin.browser"), dashboard.packageManager.queryIntentActivities(page, 0).map { it.activityInfo.packageName })
    }
}

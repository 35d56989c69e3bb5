package com.brideto.fcm

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.brideto.activities.FragmentHostActivity
import com.brideto.home.HomeActivity
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.host.StartApp
import com.brideto.lotdetail.recommended.RecommendedLotsSource
import com.brideto.mylots.MyLotsScreens
import com.brideto.login.Browser
import com.brideto.mylots.StandInTest
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessagesTest : StandInTest() {

    /** As on a phone, a browser is there before the app first asks for one (AppAuth keeps its first pick). */
    @Before
    fun installBrowser() = Browser.install()

    private val application get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** A push as Firebase hands it to the app's service: a notification part and the data the event needs. */
    private fun deliver(vararg data: Pair<String, String>): Notification? {
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Your lot")
            data.forEach { (key, value) -> putString(key, value) }
        }
        Robolectric.buildService(BVAFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundle))
        // The service posts each event under its own id.
        return notifications.getNotification(bundle.getString("event").hashCode())
    }

    @Test
    fun lostLotPushOpensTheLostLotRecommendationsThroughTheLauncher() {
        shadowOf(application).grantPermissions(POST_NOTIFICATIONS)
        val notification = deliver("event" to "lot_lost", "lot" to "A1-1001-3")!!

        assertEquals("Your lot", notification.extras.getString(Notification.EXTRA_TITLE))
        // The app is not running: the tap starts the launcher screen, which routes the push on.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component?.className)
        Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        val next = shadowOf(application).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, next.component?.className)
        assertEquals(RecommendedLotsSource.LostLot("A1-1001-3"),
            BundleCompat.getParcelable(next.extras!!, "source", RecommendedLotsSource::class.java))
    }

    @Test
    fun nothingIsPostedWithoutPermissionAndUnknownOrIncompletePushesOpenNothing() {
        shadowOf(application).denyPermissions(POST_NOTIFICATIONS)
        assertNull(deliver("event" to "overbid", "lotDisplayId" to "A1-1001-3"))

        shadowOf(application).grantPermissions(POST_NOTIFICATIONS)
        assertNull(deliver("event" to "no_such_event")!!.contentIntent)
        assertNull(deliver("event" to "overbid")!!.contentIntent)
        assertTrue(deliver("event" to "overbid", "lotDisplayId" to "A1-1001-3")!!.contentIntent != null)
    }

    @Test
    fun newTokenIsStoredAndRegisteredForTheSignedInUser() {
        StartApp().signIn(MyLotsScreens.ANNA)
        Robolectric.buildService(BVAFirebaseMessagingService::class.java).create().get().onNewToken("token-17")

        assertEquals("token-17", FCMHelper(application).retrieveToken())
        waitUntil { MyLotsScreens.anna.getAsJsonArray("devices")?.any { it.asString == "token-17" } == true }
        assertTrue(MyLotsScreens.anna.getAsJsonArray("devices").any { it.asString == "token-17" })
    }
}

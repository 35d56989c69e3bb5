/*
 * Checks that the app posts AppForegrounded on the default EventBus when HomeActivity comes up,
 * and AppBackgrounded once it is stopped and the process lifecycle's delay has passed. Listener
 * records the events in the order they arrive, so each assertion checks both their count and their
 * order.
 */
package com.brideto.helpers

import android.os.Looper
import androidx.startup.InitializationProvider
import com.brideto.events.AppBackgrounded
import com.brideto.events.AppForegrounded
import com.brideto.home.HomeActivity
import com.brideto.mylots.StandInTest
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest : StandInTest() {

    class Listener {
        val events = mutableListOf<Any>()

        @Subscribe
        fun onEvent(event: AppForegrounded) {
            events += event
        }

        @Subscribe
        fun onEvent(event: AppBackgrounded) {
            events += event
        }
    }

    @Test
    fun openingAndLeavingTheAppPostsForegroundedThenBackgrounded() {
        // As on a phone, the manifest's start-up provider starts the process lifecycle (Robolectric creates no providers).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.brideto.androidx-startup")
        val listener = Listener().also { EventBus.getDefault().register(it) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertEquals(listOf<Any>(AppForegrounded), listener.events)

        home.pause().stop()
        // The process lifecycle reports the pause a moment later, so a rotation doesn't count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(AppForegrounded, AppBackgrounded), listener.events)
    }
}

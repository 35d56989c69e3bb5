/*
 * Checks the app's startup under Robolectric. The application instance must be the one the static
 * getter returns, and it reports starting up until the main looper runs its queued work. A
 * StartupListener registered on the default EventBus must receive AppStartupCompleteEvent during
 * that work.
 */
package com.brideto

import android.os.Looper
import com.brideto.events.AppStartupCompleteEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BVAApplicationTest {

    class StartupListener {
        var completed = false

        @Subscribe
        fun onEvent(event: AppStartupCompleteEvent) {
            completed = true
        }
    }

    @Test
    fun startUpLoadsSignInAndPostsStartupComplete() {
        val application = RuntimeEnvironment.getApplication() as BVAApplication
        assertSame(application, BVAApplication.getApplication())
        assertTrue(application.isAppStartingUp)

        val listener = StartupListener()
        // Registration comes before idling so that an event posted while the looper drains reaches
        // this listener.
        EventBus.getDefault().register(listener)
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(listener)

        assertFalse(application.isAppStartingUp)
        assertTrue(listener.completed)
    }
}

/*
 * Turns lifecycle start and stop callbacks into tracker session events, and re-syncs remote config
 * each time the observed lifecycle starts.
 */
package nl.alsazo.benu.application.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.brideto.blueconic.BlueConicTracker
import com.brideto.blueconic.events.EventFactory
import com.brideto.managers.RemoteConfigManager

class AppLifecycleObserver(
    private val blueConicTracker: BlueConicTracker,
    private val remoteConfigManager: RemoteConfigManager,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        blueConicTracker.trackEvent(EventFactory.newSessionStart())
        // Runs on every ON_START, after the session-start event has been handed to the tracker.
        remoteConfigManager.syncConfig()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        blueConicTracker.trackEvent(EventFactory.newSessionEnd())
    }
}

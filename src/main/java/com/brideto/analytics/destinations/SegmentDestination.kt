/*
 * Writes each analytics call to logcat under the "Segment" tag. Errors are logged at error level
 * and every other call at debug level.
 */
package com.brideto.analytics.destinations

import android.util.Log
import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.screens.ScreenView
import java.util.UUID

/**
 * The app carries no Segment SDK, so this destination writes what it is given to the device log.
 */
object SegmentDestination : Destination {
    private const val TAG = "Segment"

    /**
     * Generated on first read and kept for the life of the process, so it changes after each
     * restart.
     */
    override val anonymousUserId: String by lazy { UUID.randomUUID().toString() }

    override fun logError(throwable: Throwable, preLogs: List<String>) {
        // The pre-log lines, one per line, form the message, and the throwable's stack trace
        // follows it.
        Log.e(TAG, preLogs.joinToString("\n"), throwable)
    }

    override fun logEvent(event: AnalyticsEvent) {
        Log.d(TAG, "event ${event.name} ${event.properties.orEmpty()}")
    }

    override fun logScreenView(screen: ScreenView) {
        Log.d(TAG, "screen ${screen.name} ${screen.properties.orEmpty()}")
    }

    override fun setUserProperty(property: String, value: String) {
        Log.d(TAG, "user property $property=$value")
    }

    override fun identifyUser(userId: String) {
        Log.d(TAG, "identify $userId")
    }

    override fun clearUser() {
        Log.d(TAG, "reset")
    }
}

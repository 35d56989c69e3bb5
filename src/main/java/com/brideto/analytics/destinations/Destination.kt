/*
 * Contract that each analytics backend fulfils: errors with their preceding log lines, events,
 * screen views, user properties, and setting or clearing the user.
 */
package com.brideto.analytics.destinations

import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.screens.ScreenView

/**
 * One analytics backend that AnalyticsManagerImpl forwards to.
 */
interface Destination {
    /**
     * Null where a backend keeps no id of its own.
     */
    val anonymousUserId: String?

    fun logError(throwable: Throwable, preLogs: List<String>)
    fun logEvent(event: AnalyticsEvent)
    fun logScreenView(screen: ScreenView)
    fun setUserProperty(property: String, value: String)
    fun identifyUser(userId: String)
    fun clearUser()
}

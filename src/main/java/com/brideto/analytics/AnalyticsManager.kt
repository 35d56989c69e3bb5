/*
 * Declares the analytics entry point: logging errors, events and screen views, attaching user
 * identity and properties, and reading experiment treatments and variables, where the caller
 * passes a default value. debug is a mutable switch that implementations can read.
 */
package com.brideto.analytics

import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.screens.ScreenView

interface AnalyticsManager {
    var debug: Boolean

    fun logError(
        throwable: Throwable,
        preLogs: List<String> = emptyList()
    )

    fun logEvent(event: AnalyticsEvent)

    fun logScreenView(screen: ScreenView)

    fun setUserProperty(property: String, value: String)

    fun identifyAnonymousUser()

    fun identifyUser(userId: String?, email: String?)

    fun clearUser()

    fun getTreatment(experiment: String): Int

    fun getVariable(variable: String, default: String): String

    fun getVariable(variable: String, default: Int): Int

    fun getVariable(variable: String, default: Boolean): Boolean
}

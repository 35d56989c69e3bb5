/*
 * Singleton logout event that is always enabled, with a fixed name and null properties.
 */
package com.brideto.analytics.events

object LoggedOutEvent: AnalyticsEvent {
    override val enabled: Boolean = true
    override val name = "User Logged Out"
    override val properties: Map<String, Any>?  = null
}

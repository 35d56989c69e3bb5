/*
 * Singleton login event that is always enabled, with a fixed name and null properties.
 */
package com.brideto.analytics.events

object LoggedInEvent: AnalyticsEvent {
    override val enabled: Boolean = true
    override val name = "User Logged In"
    override val properties: Map<String, Any>?  = null
}

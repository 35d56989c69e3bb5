/*
 * Wraps any name and optional properties in an event whose enabled flag is always false.
 */
package com.brideto.analytics.events

data class DummyEvent(override val name : String, override val properties: Map<String, Any>? = null): AnalyticsEvent {
    override val enabled: Boolean = false
}

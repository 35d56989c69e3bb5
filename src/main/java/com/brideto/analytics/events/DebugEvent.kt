/*
 * Event with a caller-supplied name and optional properties that always reports itself disabled.
 */
package com.brideto.analytics.events

data class DebugEvent(
    override val name: String,
    override val properties: Map<String, Any>? = null
) : AnalyticsEvent {
    override val enabled: Boolean
        get() = false
}

/*
 * Always-enabled event whose name and optional properties the caller supplies directly.
 */
package com.brideto.analytics.events

data class BasicEvent(
    override val name: String,
    override val properties: Map<String, Any>? = null
) : AnalyticsEvent {
    override val enabled: Boolean
        get() = true
}

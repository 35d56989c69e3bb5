/*
 * Contract for every analytics event: a name, optional properties and an enabled flag.
 */
package com.brideto.analytics.events

interface AnalyticsEvent {
    val name: String
    val properties: Map<String, Any>?
    val enabled: Boolean
}

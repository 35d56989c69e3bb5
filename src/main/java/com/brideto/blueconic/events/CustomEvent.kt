/*
 * Common shape for tracked events: a name and key-value metadata.
 */
package com.brideto.blueconic.events

interface CustomEvent {
    val eventName: String
    val metadata: Map<String, Any>
}

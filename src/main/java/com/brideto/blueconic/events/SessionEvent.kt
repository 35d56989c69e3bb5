/*
 * Names the session start and end events. The factories return these constants without writing
 * anything into their metadata maps.
 */
package com.brideto.blueconic.events

enum class SessionEvent : CustomEvent {

    SESSION_START, SESSION_END;

    override val eventName: String get() {
        return when (this) {
            SESSION_START -> "session_start"
            SESSION_END -> "session_end"
        }
    }

    override val metadata = mutableMapOf<String, Any>()

}

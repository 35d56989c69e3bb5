/*
 * Names the registration, log-in and log-out events. The tracker's trackEvent ignores all three,
 * and only registration gets metadata, stored under user_id.
 */
package com.brideto.blueconic.events

enum class UserEvent : CustomEvent {

    REGISTRATION_COMPLETED, LOGGED_IN, LOGGED_OUT;

    override val eventName: String get() {
        return when (this) {
            REGISTRATION_COMPLETED  -> "registered"
            LOGGED_IN -> "log_in"
            LOGGED_OUT -> "log_out"
        }
    }

    override val metadata = mutableMapOf<String, Any>()

    companion object {
        const val KEY_USER_ID = "user_id"
    }
}

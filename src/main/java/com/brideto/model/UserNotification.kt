/*
 * Holds a notification read by Gson, with message taken from the resolvedMessage field, and
 * derives from its severity whether it can be acknowledged and which dialog title and theme to
 * use.
 */
package com.brideto.model

import com.brideto.R
import com.brideto.enums.NotificationSeverity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserNotification(
    val id: Int,
    val severity: NotificationSeverity,
    @SerializedName("resolvedMessage")
    val message: String
) : Serializable {
    val isAcknowledgeable: Boolean
        get() {
            // Only BLOCKED notifications cannot be acknowledged, while WARNING and UNKNOWN can.
            return severity != NotificationSeverity.BLOCKED
        }

    fun getTitle(): Int {
        // This when has no else branch, so as an expression it compiles only while it covers every
        // severity.
        return when (severity) {
            NotificationSeverity.BLOCKED -> R.string.notification_blocked
            NotificationSeverity.WARNING -> R.string.notification_warning
            NotificationSeverity.UNKNOWN -> R.string.notification_other
        }
    }

    fun getTheme(): Int {
        return when (severity) {
            NotificationSeverity.BLOCKED -> R.style.AppBlockedAlertDialogTheme
            NotificationSeverity.WARNING -> R.style.AppWarningAlertDialogTheme
            NotificationSeverity.UNKNOWN -> R.style.AppAlertDialogTheme
        }
    }

}

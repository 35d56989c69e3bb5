/*
 * Wraps the notification list Gson reads from restUserNotifications and picks one notification to
 * show by severity.
 */
package com.brideto.model

import com.brideto.enums.NotificationSeverity
import com.google.gson.annotations.SerializedName

data class UserNotifications(
    @SerializedName("restUserNotifications")
    val userNotifications: List<UserNotification>
) {
    fun getBlockedNotification(): UserNotification? {
        return userNotifications.firstOrNull { notification: UserNotification -> notification.severity == NotificationSeverity.BLOCKED }
    }

    fun getWarningNotification(): UserNotification? {
        return userNotifications.firstOrNull { notification: UserNotification -> notification.severity == NotificationSeverity.WARNING }
    }

    fun getMostImportantNotification(): UserNotification? {
        // Takes the first BLOCKED, otherwise the first WARNING, otherwise the first of any
        // severity; an empty list gives null.
        return getBlockedNotification() ?: getWarningNotification() ?: userNotifications.firstOrNull()
    }
}

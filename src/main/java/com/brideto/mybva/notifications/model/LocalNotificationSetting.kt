/*
 * A push-only toggle for a locally scheduled notification type. Email stays hidden and
 * unsupported, just as in the Firebase setting.
 */
package com.brideto.mybva.notifications.model

import com.brideto.notifications.ScheduledNotificationType
import com.brideto.ui.Text

data class LocalNotificationSetting(
    val type: ScheduledNotificationType,
    override val title: Text,
    override val description: Text,
    override var push: Boolean,
    val inverseLogic: Boolean = false,
) : NotificationSetting {
    override val emailSupported: Boolean get() = false
    override var email: Boolean = false
    override val emailVisible: Boolean get() = false
    override val pushSupported: Boolean get() = true
    override val pushVisible: Boolean get() = true
    /**
     * The effective setting inverts push when inverseLogic is true, so push false with
     * inverseLogic true yields true.
     */
    val value: Boolean get() = if(inverseLogic) !push else push
}

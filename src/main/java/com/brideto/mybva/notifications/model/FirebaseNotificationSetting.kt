/*
 * A push-only notification toggle identified by id. Email is never supported or shown.
 */
package com.brideto.mybva.notifications.model

import com.brideto.ui.Text

data class FirebaseNotificationSetting(
    val id: String,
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
     * The stored value flips push when inverseLogic is set, e.g. inverseLogic true and push true
     * give false.
     */
    val value: Boolean get() = if(inverseLogic) !push else push
}

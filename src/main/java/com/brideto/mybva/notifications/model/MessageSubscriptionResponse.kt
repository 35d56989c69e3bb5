/*
 * Server-reported subscription state for one message case, usable as a NotificationSetting. The
 * translated name and description become raw text, and email and push are always visible.
 */
package com.brideto.mybva.notifications.model

import com.brideto.ui.Text

data class MessageSubscriptionResponse(
    val messageCase: String,
    val translatedName: String,
    val translatedDescription: String,
    override val emailSupported: Boolean,
    val smsSupported: Boolean,
    override val pushSupported: Boolean,
    val statusType: String?,
    override var email: Boolean,
    val sms: Boolean,
    override var push: Boolean,
) : NotificationSetting {
    override val title: Text get() = Text.Raw(translatedName)
    override val description: Text get() = Text.Raw(translatedDescription)
    override val emailVisible: Boolean get() = true
    override val pushVisible: Boolean get() = true
}

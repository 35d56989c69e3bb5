/*
 * Common shape of a notification toggle row: text, plus separate supported, current and visible
 * flags for email and push.
 */
package com.brideto.mybva.notifications.model

import com.brideto.ui.Text

interface NotificationSetting {
    val title: Text
    val description: Text
    val emailSupported: Boolean
    var email: Boolean
    val emailVisible: Boolean
    val pushSupported: Boolean
    var push: Boolean
    val pushVisible: Boolean
}

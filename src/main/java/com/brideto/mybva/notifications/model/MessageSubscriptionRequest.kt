/*
 * One message case's email, SMS and push choices, optionally narrowed by a status type.
 */
package com.brideto.mybva.notifications.model

data class MessageSubscriptionRequest(
    val messageCase: String,
    val statusType: String?,
    var email: Boolean,
    val sms: Boolean,
    var push: Boolean,
) {
}

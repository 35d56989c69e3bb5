/*
 * Converts a fetched subscription response into the request body sent when saving notification
 * settings, so edits can start from current server values.
 */
package com.brideto.mybva.notifications.model

/**
 * Represents the body of a request to update the user's notification settings
 */
data class SubscriptionRequest(
    val subscribedEmail: Boolean,
    val messageSubscriptions: List<MessageSubscriptionRequest>
) {
    companion object {
        /**
         * Keeps the email flag and maps each message subscription in list order, copying its five
         * fields; the response's push flag, language and platform are dropped.
         */
        fun fromResponse(response: SubscriptionResponse): SubscriptionRequest {
            return SubscriptionRequest(
                subscribedEmail = response.subscribedEmail,
                messageSubscriptions = response.messageSubscriptions.map {
                    MessageSubscriptionRequest(
                        messageCase = it.messageCase,
                        statusType = it.statusType,
                        email = it.email,
                        sms = it.sms,
                        push = it.push
                    )
                }
            )
        }
    }
}

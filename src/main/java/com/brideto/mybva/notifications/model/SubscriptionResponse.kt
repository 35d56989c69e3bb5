package com.brideto.mybva.notifications.model

/**
 * Represents the structure of the API response when requesting notification subscription information
 *
 * NOTE: This is only used to get data from the API, as opposed to [SubscriptionRequest], which is
 * used to send data to the API
 */
data class SubscriptionResponse(
    val subscribedEmail: Boolean,
    val subscribedPush: Boolean,
    val language: String,
    val platform: String?,
    val messageSubscriptions: List<MessageSubscriptionResponse>
)

/*
 * Forwards notification subscription reads and writes to the notifications API, adding the device
 * id given at construction and the fixed platform value "android".
 */
package com.brideto.mybva.notifications.repository

import com.brideto.mybva.notifications.api.NotificationsApi
import com.brideto.mybva.notifications.model.SubscriptionRequest
import com.brideto.mybva.notifications.model.SubscriptionResponse

class AuctionNotificationsRepositoryImpl(
    private val api: NotificationsApi,
    private val language: String,
    private val deviceId: String
) : AuctionNotificationsRepository {

    override suspend fun getSubscriptions(): SubscriptionResponse {
        return api.getNotifications(language, deviceId, "android")
    }

    override suspend fun updateSubscriptions(subscriptions: SubscriptionRequest) {
        // Unlike the read, no language is passed here; only the body, device id and platform are
        // sent.
        api.updateNotifications(subscriptions, deviceId, "android")
    }
}

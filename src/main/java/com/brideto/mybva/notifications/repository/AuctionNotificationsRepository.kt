package com.brideto.mybva.notifications.repository

import com.brideto.mybva.notifications.model.SubscriptionRequest
import com.brideto.mybva.notifications.model.SubscriptionResponse

/**
 * Handles API calls to request and modify auction notification settings
 */

interface AuctionNotificationsRepository {
    /**
     * Reads use the SubscriptionResponse shape, while writes use the separate SubscriptionRequest
     * shape.
     */
    suspend fun getSubscriptions(): SubscriptionResponse
    suspend fun updateSubscriptions(subscriptions: SubscriptionRequest)
}

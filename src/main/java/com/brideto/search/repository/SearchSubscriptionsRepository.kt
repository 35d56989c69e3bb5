/*
 * Defines the subscription operations that each store implements, where subscribe can fail with
 * one of three SubscribeError objects.
 */
package com.brideto.search.repository

import com.brideto.search.subscriptions.DistanceFilter
import com.brideto.search.subscriptions.SearchSubscription

/**
 * Manages search subscriptions.
 */
interface SearchSubscriptionsRepository {

    suspend fun getSubscriptions(): List<SearchSubscription>

    @Throws(SubscribeError.Duplicate::class, SubscribeError.Full::class, SubscribeError.Invalid::class)
    suspend fun subscribe(
        query: String, filter: DistanceFilter? = null
    ): SearchSubscription

    suspend fun remove(subscription: SearchSubscription): List<SearchSubscription>

    /**
     * Each error is a singleton data object, so callers match it with when or is, and being an
     * Exception it can be thrown from subscribe.
     */
    sealed class SubscribeError : Exception() {
        data object Full : SubscribeError()
        data object Duplicate : SubscribeError()
        data object Invalid : SubscribeError()
    }
}

package com.brideto.lots.repository

import androidx.lifecycle.DefaultLifecycleObserver

import com.brideto.lotdetail.model.LotDetailUpdate

import kotlinx.coroutines.flow.Flow

/**
 * Abstracts away from the implementation by which lots are published.
 */
interface LotsPubSub : DefaultLifecycleObserver {
    /**
     * Updates for the lots that have been subscribed to.
     */
    val updates: Flow<LotDetailUpdate>

    /**
     * Lot ids arrive as a set, so duplicates are collapsed before the call.
     */
    fun subscribeToUpdates(ownerId: String, lotIds: Set<String>)

    fun unsubscribeFromUpdates(ownerId: String?, lotIds: Set<String>)
}

/*
 * Contract for a deposit channel that subscribes, unsubscribes and emits DepositUpdate events
 * through updates.
 */
package com.brideto.biddetail.repository

import com.brideto.biddetail.model.DepositUpdate
import kotlinx.coroutines.flow.Flow

interface BidWebPubSub {
    suspend fun subscribeToDeposit()

    suspend fun unsubscribeFromDeposit(): Boolean

    val updates: Flow<DepositUpdate>
}

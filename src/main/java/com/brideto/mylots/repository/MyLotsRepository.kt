package com.brideto.mylots.repository

import androidx.paging.PagingData

import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.mylots.model.MyLotsNotification

import kotlinx.coroutines.flow.Flow

interface MyLotsRepository {

    /**
     * Returns the list of lots for the last-applied configuration
     */
    fun getLots(): Flow<PagingData<DashboardLot>>

    /**
     * Applies the given category and invalidates the current lots so they are reloaded with it
     */
    fun apply(category: MyLotsCategory)

    /**
     * Reloads the lots with the configuration already applied, without changing it.
     */
    fun invalidateLots()

    suspend fun acknowledgeNotifications(notification: MyLotsNotification)

}

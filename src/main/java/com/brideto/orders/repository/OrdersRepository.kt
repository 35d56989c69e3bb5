/*
 * Exposes buyer orders to callers as a stream of paged data.
 */
package com.brideto.orders.repository

import androidx.paging.PagingData
import com.brideto.orders.model.Order
import kotlinx.coroutines.flow.Flow

interface OrdersRepository {
    fun getOrders(): Flow<PagingData<Order>>
}

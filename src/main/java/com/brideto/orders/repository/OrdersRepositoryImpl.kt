/*
 * Builds a Pager from the ApiConfig's paging settings and first key. The factory is handed over so
 * that a fresh paging source is created each time the data is refreshed.
 */
package com.brideto.orders.repository

import androidx.paging.Pager
import androidx.paging.PagingData
import com.brideto.orders.model.Order
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource
import kotlinx.coroutines.flow.Flow

class OrdersRepositoryImpl(
    private val apiConfig: ApiConfig,
    private val pagingSourceFactory: () -> RetrofitPagingSource<Order>
) : OrdersRepository {
    override fun getOrders(): Flow<PagingData<Order>> = Pager(
        apiConfig.pagingConfig,
        apiConfig.firstKey,
        pagingSourceFactory
    ).flow
}

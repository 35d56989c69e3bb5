/*
 * Loads buyer orders a page at a time by passing the page key and load size straight to
 * getBuyerOrders on the orders API.
 */
package com.brideto.orders.pagingsource

import com.brideto.orders.api.OrdersApi
import com.brideto.orders.model.Order
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

class OrdersPagingSource(
    apiConfig: ApiConfig,
    private val api: OrdersApi
) : RetrofitPagingSource<Order>(apiConfig) {
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Order> = api.getBuyerOrders(key, loadSize)
}

/*
 * Declares the Retrofit call that loads one page of the buyer's orders by page number and size,
 * with create() building it from Gateways.SHARED.
 */
package com.brideto.orders.api

import com.brideto.network.Gateways
import com.brideto.orders.model.Orders

import retrofit2.http.GET
import retrofit2.http.Query

interface OrdersApi {

    @GET("/order-service/buyer-orders")
    suspend fun getBuyerOrders(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): Orders

    companion object {
        fun create(): OrdersApi {
            return Gateways.SHARED.create(OrdersApi::class.java)
        }
    }
}

/*
 * Retrofit calls for payment orders: a paged list filtered by platform, a single order by id, and
 * the payment redirect URL for an order.
 */
package com.brideto.checkoutv2.api

import com.brideto.checkoutv2.model.PaymentOrder
import com.brideto.checkoutv2.model.PaymentOrdersResponse
import com.brideto.checkoutv2.model.PaymentUrl
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsApi {

    /**
     * The Kotlin parameter sort is sent as the "sourceType" query value.
     */
    @GET("/payments-atlas/payment-orders")
    suspend fun getPaymentOrders(
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("platform") platform: String,
        @Query("sourceType") sort: String
    ): PaymentOrdersResponse

    @GET("/payments-atlas/payment-orders/{order_id}/")
    suspend fun getPaymentOrder(
        @Path("order_id") orderId: String
    ): PaymentOrder

    /**
     * Unlike the two calls above, this path uses the "/payments" prefix. Retrofit URL-encodes
     * redirectUrl and language as query values.
     */
    @GET("/payments/payment-orders/{order_id}/paymenturl/stripe")
    suspend fun getPaymentUrl(
        @Path("order_id") orderId: String,
        @Query("redirectUrl") redirectUrl: String,
        @Query("language") language: String
    ): PaymentUrl

    companion object {
        fun create(): PaymentsApi {
            return Gateways.AZURE.create<PaymentsApi>(PaymentsApi::class.java)
        }
    }
}

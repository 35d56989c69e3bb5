/*
 * Retrofit interface for payment orders: a paged list, a single order, a Stripe payment URL and a
 * filtered list of unpaid orders.
 */
package com.brideto.checkout.api

import com.brideto.checkout.model.PaymentOrder
import com.brideto.checkout.model.PaymentOrdersResponse
import com.brideto.checkout.model.PaymentUrl
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsApi {
    /**
     * Platform and sourceType have fixed defaults; the Kotlin parameter named sort fills the
     * sourceType query.
     */
    @GET("/payments-atlas/payment-orders")
    suspend fun getPaymentOrders(
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("platform") platform: String = "TWK",
        @Query("sourceType") sort: String = "Checkout",
    ): PaymentOrdersResponse

    @GET("/payments-atlas/payment-orders/{order_id}/")
    suspend fun getPaymentOrder(@Path("order_id") orderId: String): PaymentOrder

    /**
     * This call uses the payments path, not payments-atlas; redirectUrl and language go as query
     * values.
     */
    @GET("/payments/payment-orders/{order_id}/paymenturl/stripe")
    suspend fun getPaymentUrl(
        @Path("order_id") orderId: String,
        @Query("redirectUrl") redirectUrl: String,
        @Query("language") language: String,
    ): PaymentUrl

    /**
     * With all defaults this asks for page one of size one, holding at most one Unpaid checkout
     * order.
     */
    @GET("/payments-atlas/payment-orders")
    suspend fun getUnpaidPaymentOrders(
        @Query("pageSize") pageSize: Int = 1,
        @Query("pageNumber") pageNumber: Int = 1,
        @Query("platform") platform: String = "TWK",
        @Query("sourceType") sort: String = "Checkout",
        @Query("status") status: String = "Unpaid",
    ): PaymentOrdersResponse

    companion object {
        fun create(): PaymentsApi = Gateways.SHARED.create(PaymentsApi::class.java)
    }
}

/*
 * Retrofit interface for the checkout service: listing checkout items, reading a basket with or
 * without an id, creating a basket and patching one.
 */
package com.brideto.checkout.api

import com.brideto.checkout.model.BasketRequest
import com.brideto.checkout.model.BasketResponse
import com.brideto.checkout.model.BasketUpdate
import com.brideto.checkout.model.CheckoutItemsResponse
import com.brideto.network.Gateways
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface CheckoutApi {
    @GET("/checkout/checkout-items?buyerIds=")
    suspend fun getCheckoutItems(): CheckoutItemsResponse

    @GET("/checkout/baskets/{basketId}")
    suspend fun getBasket(@Path("basketId") basketId: String): BasketResponse

    /**
     * This overload takes no id and calls the collection path; Kotlin tells the two getBasket
     * calls apart by their parameters.
     */
    @GET("/checkout/baskets")
    suspend fun getBasket(): BasketResponse

    /**
     * Returns the raw Response with no body, so callers judge success by its status code.
     */
    @POST("/checkout/baskets")
    suspend fun createBasket(@Body body: BasketRequest): Response<Unit>

    @PATCH("/checkout/baskets/{basketId}")
    suspend fun updateBasket(@Path("basketId") basketId: String, @Body body: BasketUpdate): Response<Unit>

    companion object {
        fun create(): CheckoutApi = Gateways.SHARED.create(CheckoutApi::class.java)
    }
}

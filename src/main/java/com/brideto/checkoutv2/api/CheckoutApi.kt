/*
 * Retrofit calls for checkout baskets and items: fetch the current basket or one basket by id,
 * create or update a basket from a BasketRequest, and list checkout items.
 */
package com.brideto.checkoutv2.api

import com.brideto.checkoutv2.model.BasketRequest
import com.brideto.checkoutv2.model.BasketResponse
import com.brideto.checkoutv2.model.CheckoutItemsResponse
import com.brideto.network.Gateways
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CheckoutApi {

    @GET("/checkout/baskets")
    suspend fun getBasket() : BasketResponse

    @GET("/checkout/baskets/{basketId}")
    suspend fun getBasket(
        @Path("basketId") basketId: String
    ): BasketResponse

    /**
     * Returning Response<Unit> means a non-2xx status does not throw, so the caller must check
     * isSuccessful itself; the same holds for updateBasket.
     */
    @POST("/checkout/baskets")
    suspend fun createBasket(
        @Body body: BasketRequest
    ): Response<Unit>

    @PUT("/checkout/baskets/{basketId}")
    suspend fun updateBasket(
        @Path("basketId") basketId: String,
        @Body body: BasketRequest
    ): Response<Unit>

    /**
     * The empty buyerIds query is fixed in the path, so every request sends "buyerIds=" with no
     * value.
     */
    @GET("/checkout/items?buyerIds=")
    suspend fun getCheckoutItems(): CheckoutItemsResponse

    companion object {
        fun create(): CheckoutApi {
            return Gateways.AZURE.create<CheckoutApi>(CheckoutApi::class.java)
        }
    }
}

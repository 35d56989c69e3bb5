/*
 * Retrofit interface that fetches one saved address for a buyer; its instance comes from the
 * shared gateway in the companion.
 */
package com.brideto.checkout.api

import com.brideto.checkout.model.Address
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Path

interface BuyersApi {
    @GET("/buyers/buyers/{buyerId}/addresses/{addressId}")
    suspend fun getAddress(@Path("buyerId") buyerId: String, @Path("addressId") addressId: String): Address

    companion object {
        fun create(): BuyersApi = Gateways.SHARED.create(BuyersApi::class.java)
    }
}

/*
 * Retrofit service that fetches one buyer's address by buyer id and address id, with the suspend
 * call throwing on a non-2xx reply.
 */
package com.brideto.checkoutv2.api

import com.brideto.checkoutv2.model.Address
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Path

interface BuyersApi {

    @GET("/buyers/buyers/{buyerId}/addresses/{addressId}")
    suspend fun getAddress(
        @Path("buyerId") buyerId: String,
        @Path("addressId") addressId: String
    ): Address

    companion object {
        fun create(): BuyersApi {
            return Gateways.AZURE.create<BuyersApi>(BuyersApi::class.java)
        }
    }
}

/*
 * Retrofit interface for the address lookup endpoint, built from the shared gateway instance.
 */
package com.brideto.helpers

import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressesApi {
    /**
     * Sends postcode and houseNumber as query parameters.
     */
    @GET("/postcode/dutch-address")
    suspend fun verifyAddress(
        @Query("postcode") postCode: String,
        @Query("houseNumber") houseNumber: String,
    ): VerifiedAddress

    data class VerifiedAddress(
        val postcode: String,
        val houseNumber: String,
        val houseNumberAddition: String?,
        val street: String,
        val city: String,
        val exception: String?,
    ) {
        val isVerified: Boolean
            get() {
                // A response counts as verified only when its exception field is null; any
                // exception text marks it unverified.
                return exception == null
            }
    }

    companion object {
        fun create(): AddressesApi = Gateways.SHARED.create(AddressesApi::class.java)
    }
}

/*
 * Declares a Retrofit GET endpoint that returns a socket URL, and a companion factory that builds
 * the endpoint from the shared gateway.
 */
package com.brideto.apollo

import com.brideto.network.Gateways
import retrofit2.create
import retrofit2.http.GET

internal interface AzureSocketNegotiator {
    @GET("/storefront/negotiate")
    suspend fun negotiate(): NegotiateResult

    data class NegotiateResult(
        val url: String,
    )

    companion object {
        const val ERROR_CONNECTION_NOT_FOUND: String = "404, Connection not found"

        fun create(): AzureSocketNegotiator = Gateways.SHARED.create()
    }
}

/*
 * Declares a suspending POST that sends an AzureSearchRequest body to the lots search path and
 * returns the parsed AzureSearchResponse.
 */
package com.brideto.lots.api

import com.brideto.lots.model.AzureSearchRequest
import com.brideto.lots.model.AzureSearchResponse
import com.brideto.network.Gateways

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Uses [Gateways.AZURE] to create [AzureLotsApi] that supports [AzureSearchRequest].
 * */
interface AzureLotsApi {

    /**
     * Must be called from a coroutine, since getLots suspends.
     */
    @POST(PATH)
    suspend fun getLots(@Body body: AzureSearchRequest): AzureSearchResponse

    companion object {
        const val PATH = "/search/lots"
        const val API_KEY = "YOUR_API_KEY"

        fun create(): AzureLotsApi {
            return Gateways.AZURE.create(AzureLotsApi::class.java)
        }
    }
}

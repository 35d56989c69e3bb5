/*
 * Declares a Retrofit GET endpoint that takes no parameters and returns a screening result;
 * create() builds it from Gateways.SHARED.
 */
package com.brideto.buyerscreening.api

import com.brideto.buyerscreening.model.ScreeningResultResponse
import com.brideto.network.Gateways
import retrofit2.http.GET

interface ScreeningApi {
    companion object {
        fun create(): ScreeningApi {
            return Gateways.SHARED.create(ScreeningApi::class.java)
        }
    }

    @GET("/buyer-screening-api/buyer-screening/result")
    suspend fun getScreeningResult(): ScreeningResultResponse
}

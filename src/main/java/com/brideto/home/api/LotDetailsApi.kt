package com.brideto.home.api

import com.brideto.home.model.LotUpdatesResponse
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * ids is sent as one query value, so callers must join several lot ids into a single string.
 */
interface LotDetailsApi {

    companion object {

        /**
         * Factory method to instantiate this interface with an appropriate
         * implementation using Retrofit.
         */
        fun create(): LotDetailsApi {
            return Gateways.BVA.create(LotDetailsApi::class.java)
        }
    }

    /**
     * GET /api/rest/lot-details
     */
    @GET("/api/rest/lot-details")
    suspend fun getLotDetails(@Query("ids") ids: String): LotUpdatesResponse
}

/*
 * Retrofit endpoint for popular lots, built on the BVA gateway and handed out as the shared
 * LotTargetingApi type.
 */
package com.brideto.categories.api

import com.brideto.lotdetail.model.Lot
import com.brideto.network.Gateways
import retrofit2.http.GET

interface PopularLotsApi : LotTargetingApi {

    @GET("/api/rest/ext123/lottargeting/popular")
    override suspend fun getLots(): List<Lot>

    companion object {
        fun create(): LotTargetingApi = Gateways.BVA.create(PopularLotsApi::class.java)
    }
}

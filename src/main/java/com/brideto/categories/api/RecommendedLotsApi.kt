/*
 * Retrofit endpoint for selected lots, used for the recommended type, built on the BVA gateway and
 * handed out as LotTargetingApi.
 */
package com.brideto.categories.api

import com.brideto.lotdetail.model.Lot
import com.brideto.network.Gateways
import retrofit2.http.GET

interface RecommendedLotsApi : LotTargetingApi {

    @GET("/api/rest/ext123/lottargeting/selected")
    override suspend fun getLots(): List<Lot>

    companion object {
        fun create(): LotTargetingApi = Gateways.BVA.create(RecommendedLotsApi::class.java)
    }
}

/*
 * Retrofit declarations for the user dashboard on the BVA gateway: one call reads a page of lots
 * for a category and language, the other posts a JSON body to acknowledge a dashboard
 * notification.
 */
package com.brideto.mylots.api

import com.brideto.mylots.model.DashboardLotsResponse
import com.brideto.network.Gateways
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyLotsApi {

    /**
     * A null sortDirection is left out of the query string by Retrofit, so the request then has no
     * sort parameter.
     */
    @GET("/api/rest/user-dashboard")
    suspend fun getMyLots(
        @Query("category") category: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("limit") limit: Int,
        @Query("language") language: String,
        @Query("sortDirection") sortDirection: String? = null
    ): DashboardLotsResponse

    /**
     * Declared as Void? so Retrofit discards any response body and the call returns null.
     */
    @POST("/api/rest/acknowledge-dashboard-notification")
    suspend fun postStatus(@Body body: JsonObject): Void?

    companion object {
        fun create(): MyLotsApi {
            return Gateways.BVA.create(MyLotsApi::class.java)
        }
    }
}

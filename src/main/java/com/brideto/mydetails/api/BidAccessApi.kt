/*
 * Retrofit declaration of the paged buyer-deposits call, built on the shared gateway: callers pass
 * page number and size as query parameters and get a DepositsResponse back.
 */
package com.brideto.mydetails.api

import com.brideto.mydetails.model.DepositsResponse
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Query

internal interface BidAccessApi {

    @GET("/bid-access/buyers/deposits/self")
    suspend fun getBidAccess(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): DepositsResponse

    companion object {
        fun create(): BidAccessApi = Gateways.SHARED.create(BidAccessApi::class.java)
    }
}

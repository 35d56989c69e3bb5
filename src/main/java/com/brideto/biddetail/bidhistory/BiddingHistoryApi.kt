/*
 * Retrofit interface that fetches one page of a lot's bid history, sending the lot id both in the
 * path and as a lotId query. create builds it from the STOREFRONT gateway.
 */
package com.brideto.biddetail.bidhistory

import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BiddingHistoryApi {

    @GET("/bidmanagement/lots/{lotId}/bidding-history")
    suspend fun getCompleteBidHistory(
        @Path("lotId") lotId: String,
        @Query("lotId") lotIdPath: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): BiddingHistoryResponse

    companion object {
        fun create(): BiddingHistoryApi = Gateways.STOREFRONT.create(BiddingHistoryApi::class.java)
    }
}

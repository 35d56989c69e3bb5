/*
 * Declares two Retrofit calls on the same bid-history path. One sends a top query to cap the
 * results, and the other omits it to fetch the full list.
 */
package com.brideto.biddetail.bidhistory

import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface BidHistoryApi {

    @GET("/bidding-service/bid-history/{lotId}")
    @Headers("channel: BVA")
    suspend fun getBidHistory(@Path("lotId") lotId: Int, @Query("top") top: Int): List<BidEntry>

    @GET("/bidding-service/bid-history/{lotId}")
    @Headers("channel: BVA")
    suspend fun getCompleteBidHistory(@Path("lotId") lotId: Int): List<BidEntry>

    companion object {
        // Gets the implementation from Gateways.AZURE's create.
        fun create(): BidHistoryApi = Gateways.AZURE.create(BidHistoryApi::class.java)
    }
}

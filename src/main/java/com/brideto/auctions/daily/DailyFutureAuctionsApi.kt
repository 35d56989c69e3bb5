/*
 * Retrofit interface that pages through future daily-special auctions, adding page and pageSize as
 * query parameters.
 */
package com.brideto.auctions.daily

import com.brideto.auctions.api.AuctionsApi
import com.brideto.auctions.model.PagedAuction
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Query

interface DailyFutureAuctionsApi : AuctionsApi {

    @GET("/api/rest/ext123/auctions/byfuture/paged/auctiontype?auctionType=DAILY_SPECIAL")
    override suspend fun getAuctions(@Query("page") page: Int, @Query("pageSize") pageSize: Int): PagedAuction

    companion object {
        /**
         * Returned as the general AuctionsApi, so callers can use it in place of the current
         * variant.
         */
        fun createInstance(): AuctionsApi = Gateways.BVA.create(DailyFutureAuctionsApi::class.java)
    }

}

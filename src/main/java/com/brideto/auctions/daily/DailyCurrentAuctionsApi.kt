/*
 * Retrofit interface that pages through current daily-special auctions, adding page and pageSize
 * as query parameters.
 */
package com.brideto.auctions.daily

import com.brideto.auctions.api.AuctionsApi
import com.brideto.auctions.model.PagedAuction
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Query

interface DailyCurrentAuctionsApi : AuctionsApi {

    @GET("/api/rest/ext123/auctions/bycurrent/paged/auctiontype?auctionType=DAILY_SPECIAL")
    override suspend fun getAuctions(@Query("page") page: Int, @Query("pageSize") pageSize: Int): PagedAuction

    companion object {
        /**
         * Returned as the general AuctionsApi, so callers can use it in place of the future
         * variant.
         */
        fun createInstance(): AuctionsApi = Gateways.BVA.create(DailyCurrentAuctionsApi::class.java)
    }

}

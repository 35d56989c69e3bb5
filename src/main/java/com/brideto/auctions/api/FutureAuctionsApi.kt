/*
 * Retrofit interface for future auctions; createInstance returns it typed as AuctionsApi so
 * callers depend only on the shared contract.
 */
package com.brideto.auctions.api

import com.brideto.auctions.model.PagedAuction
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

interface FutureAuctionsApi : AuctionsApi {

    companion object {
        fun createInstance(gateway: Retrofit): AuctionsApi{
            return gateway.create(FutureAuctionsApi::class.java)
        }
    }

    /**
     * Retrofit adds page and pageSize to the query that already carries auctionType=DAILY_SPECIAL.
     */
    @GET("/api/rest/ext123/auctions/byfuture/paged/auctiontype/exclude?auctionType=DAILY_SPECIAL")
    override suspend fun getAuctions(@Query("page")page:  Int, @Query("pageSize") pageSize: Int): PagedAuction
}

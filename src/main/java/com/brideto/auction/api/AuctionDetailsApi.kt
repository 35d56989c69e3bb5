/*
 * Retrofit API for one auction. It fetches the auction's full details or its summary by numeric
 * id, and create() builds it on the BVA gateway. Both calls are suspend functions, so they must
 * run inside a coroutine.
 */
package com.brideto.auction.api

import com.brideto.auction.model.Auction
import com.brideto.auctions.model.AuctionSummary
import com.brideto.network.Gateways

import retrofit2.http.GET
import retrofit2.http.Path

internal interface AuctionDetailsApi {
    @GET("/api/rest/ext123/auction/{auctionId}")
    suspend fun getDetails(@Path("auctionId") auctionId: Int): Auction

    @GET("/api/rest/ext123/auction/{auctionId}/summary")
    suspend fun getSummary(@Path("auctionId") auctionId: Int): AuctionSummary

    companion object {
        fun create(): AuctionDetailsApi {
            return Gateways.BVA.create(AuctionDetailsApi::class.java)
        }
    }
}

/*
 * Declares the Retrofit calls that fetch recommended lot ids with scores from three recommendation
 * endpoints: the lot page, the lost-lots page and the homepage. Each call suspends until the
 * response is parsed into Results. A null userId is left out of the query string.
 */
package com.brideto.lotdetail.recommended

import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendedLotsApi {

    @GET("/recommendation-api/recommendation/lotpage")
    suspend fun getDetailPageRecommendations(
        @Query("channel") platform: String,
        @Query("lot") lotId: String,
        @Query("auction") auctionId: String,
        @Query("amount") amount: Int,
        @Query("sorted") sorted: String,
        @Query("details") details: Boolean,
        @Query("user") userId: String?,
    ): Results

    @GET("/recommendation-api/recommendation/lostlotspage")
    suspend fun getLostLotRecommendations(
        @Query("channel") platform: String,
        @Query("lot") lotId: String,
        @Query("amount") amount: Int,
        @Query("sorted") sorted: String,
        @Query("details") details: Boolean,
        @Query("user") userId: String?,
    ): Results

    @GET("/recommendation-api/recommendation/homepage")
    suspend fun getHomepageRecommendations(
        @Query("channel") platform: String,
        @Query("amount") amount: Int,
        @Query("sorted") sorted: String,
        @Query("details") details: Boolean,
        @Query("user") userId: String?,
    ): Results

    /**
     * Holds only each lot's id and score, not full lot data, so callers must load lot details
     * separately.
     */
    data class Results(val results: List<Lot>) {
        data class Lot(val lotId: String, val score: Double)
    }

    companion object {
        /**
         * Builds the implementation from the shared Gateways instance. Because the paths above
         * start with a slash, Retrofit resolves them from the host of that gateway's base URL.
         */
        fun create(): RecommendedLotsApi =
            Gateways.SHARED.create(RecommendedLotsApi::class.java)
    }
}

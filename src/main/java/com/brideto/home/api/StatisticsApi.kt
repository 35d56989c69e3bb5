/*
 * Retrofit interface that fetches the review summary with a GET on PATH, created from the shared
 * gateway by create; the companion also holds constants named as defaults for rating and review
 * count.
 */
package com.brideto.home.api

import com.brideto.home.model.StatisticsResponse
import com.brideto.network.Gateways
import retrofit2.http.GET

interface StatisticsApi {

    companion object {
        const val PATH = "/feedback-company/reviews/summary"
        const val FINAL_SCORE = "final_score"
        const val DEFAULT_RATING = 8
        const val DEFAULT_REVIEWS = 20000L

        fun create(): StatisticsApi {
            return Gateways.SHARED.create(StatisticsApi::class.java)
        }
    }

    @GET(PATH)
    suspend fun getStatistics(): StatisticsResponse
}

package com.brideto.home.api

import com.brideto.home.model.InterestGroup
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * An interface for the Interest Groups API (aka. categories).
 */
interface InterestGroupsApi {

    companion object {

        val homeCategories = listOf(3, 342, 326, 61, 44, 281, 7, 42, 2)

        /**
         * Factory method to instantiate this interface with an appropriate
         * implementation using Retrofit.
         */
        fun create(): InterestGroupsApi {
            // The paths below start with '/', so Retrofit resolves them from the gateway host root
            // and ignores any base path.
            return Gateways.BVA.create(InterestGroupsApi::class.java)
        }
    }

    /**
     * GET /api/rest/ext123/interestgroups
     */
    @GET("/api/rest/ext123/interestgroups")
    suspend fun getInterestGroups(
        @Query("language") language: String
    ): List<InterestGroup>
}

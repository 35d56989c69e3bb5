/*
 * Retrofit service on the BVA gateway that loads saved searches as SearchSubscriptions.
 */
package com.brideto.home.api

import com.brideto.model.SearchSubscriptions
import com.brideto.network.Gateways
import retrofit2.http.GET

interface SearchAlertsApi {

    companion object {
        fun create(): SearchAlertsApi = Gateways.BVA.create(SearchAlertsApi::class.java)
    }

    @GET("/api/rest/saved-searches")
    suspend fun getSavedSearches(): SearchSubscriptions
}

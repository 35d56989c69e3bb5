/*
 * Declares one Retrofit suspend call that fetches suggestions for a keyword, built on the
 * Gateways.BVA gateway.
 */
package com.brideto.search.api

import com.brideto.network.Gateways
import com.brideto.search.model.SearchSuggestions
import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestionsApi {

  @GET(value = "/api/rest/search-suggestions")
  suspend fun getSuggestions(@Query("keyword") keyword: String): SearchSuggestions

  companion object {
    fun create(): SuggestionsApi = Gateways.BVA.create(SuggestionsApi::class.java)
  }
}

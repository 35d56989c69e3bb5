/*
 * Declares Retrofit suspend calls to the storefront search service for facets, auction search,
 * paged lot search and area coordinates. Each call sends the search language as a header. create()
 * builds the implementation on the shared gateway.
 */
package com.brideto.search.api

import com.brideto.network.Gateways
import com.brideto.search.model.CitiesAndCoordinatesResponse
import com.brideto.search.model.SearchAuctionsResponse
import com.brideto.search.model.SearchFacetsResponse
import com.brideto.search.model.SearchLotsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchApi {
  @GET(value = "/storefront-search/v2/facets")
  suspend fun getFacetsV2(
    @Query(value = "query") query: String,
    @Query(value = "platform") platform: String,
    @QueryMap queryMap: Map<String, String>,
    @Query(value = "maxFilterCount") maxFilterCount: Int,
    @Query(value = "facetsToReturn") facetsToReturn: String,
    @Query(value = "radius") radiusQuery: String?,
    @Header(value = "Search-Language") locale: String
  ): SearchFacetsResponse

  @GET("/storefront-search/auctions/search")
  suspend fun getAuctionSearch(
    @Query(value = "query") query: String,
    @Query(value = "platform") platform: String,
    @Query(value = "maxResults") maxResults: Int,
    @Header(value = "Search-Language") locale: String
  ): SearchAuctionsResponse

  /**
   * sort and radius default to null, so callers may omit them and neither appears in the request.
   */
  @GET(value = "/storefront-search/v2/search")
  suspend fun getSearchV2(
    @Query(value = "query") query: String,
    @Query(value = "platform") platform: String,
    @Query(value = "sort") sort: String? = null,
    @QueryMap queryMap: Map<String, String>,
    @Query(value = "radius") radiusQuery: String? = null,
    @Query(value = "pageNumber") pageNumber: Int,
    @Query(value = "pageSize") pageSize: Int,
    @Header(value = "Search-Language") locale: String
  ): SearchLotsResponse

  /**
   * maxResults defaults to 25 when a caller passes only area and locale.
   */
  @GET("/storefront-search/coordinates")
  suspend fun getCitiesAndCoordinates(
    @Query("area") area: String,
    @Query("maxResults") maxResults: Int = MAX_CITIES_COORDINATION_RESULTS,
    @Header(value = "Search-Language") locale: String
  ): CitiesAndCoordinatesResponse

  companion object {
    private const val MAX_CITIES_COORDINATION_RESULTS = 25
    fun create(): SearchApi = Gateways.SHARED.create(SearchApi::class.java)
  }
}

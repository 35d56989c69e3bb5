/*
 * Declares Retrofit suspend calls that list, add and delete saved searches, built on the
 * Gateways.BVA gateway.
 */
package com.brideto.search.api

import com.brideto.network.Gateways
import com.brideto.search.subscriptions.AddSearchSubscription
import com.brideto.search.subscriptions.SearchSubscriptions
import com.brideto.search.subscriptions.SubscribeResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionsApi {

  @GET(value = "/api/rest/saved-searches")
  suspend fun getSearchSubscriptions(): SearchSubscriptions

  @POST(value = "/api/rest/ext123/searches")
  suspend fun subscribe(@Body subscription: AddSearchSubscription): SubscribeResult

  /**
   * A delete answers with a SearchSubscriptions body, the same type the list call returns, rather
   * than an empty response.
   */
  @DELETE(value = "/api/rest/saved-searches/{identifier}")
  suspend fun delete(@Path(value = "identifier") identifier: String): SearchSubscriptions

  companion object {
    fun create(): SubscriptionsApi = Gateways.BVA.create(SubscriptionsApi::class.java)
  }
}

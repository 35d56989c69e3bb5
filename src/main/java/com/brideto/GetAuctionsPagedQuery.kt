/*
 * Describes the getAuctionsPaged GraphQL query for the Apollo Kotlin runtime. The variables
 * adapter writes request and platform as the operation's variables, and the fixed document and
 * identifier are sent with them. The response adapter reads the reply into the nested Data,
 * PagedAuctions and Result classes. rootField gives the runtime the selection tree, starting from
 * the top-level Query type.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetAuctionsPagedQuery_ResponseAdapter
import com.brideto.adapter.GetAuctionsPagedQuery_VariablesAdapter
import com.brideto.fragment.AuctionFragment
import com.brideto.selections.GetAuctionsPagedQuerySelections
import com.brideto.type.AllAuctionsInput
import com.brideto.type.Platform

data class GetAuctionsPagedQuery(
  val request: AllAuctionsInput,
  val platform: Platform,
) : Query<GetAuctionsPagedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads this instance's request and platform, and the names it writes
    // must match $request and $platform in OPERATION_DOCUMENT.
    GetAuctionsPagedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the JSON object found under the response's data
   * key.
   */
  override fun adapter(): Adapter<Data> = GetAuctionsPagedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  ).selections(GetAuctionsPagedQuerySelections.__root).build()

  data class Data(
    val pagedAuctions: GetAuctionsPagedQuery.PagedAuctions,
  ) : Query.Data

  /**
   * pageSize, pageNumber, totalSize and hasNext describe the page the server returned, and results
   * holds its items.
   */
  data class PagedAuctions(
    val pageSize: Int,
    val pageNumber: Int,
    val totalSize: Long,
    val hasNext: Boolean,
    val results: List<Result>,
  )

  data class Result(
    val __typename: String,
    val auctionFragment: AuctionFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "3a6d7de48e485bd7c1f0024e8002ca3728a2955d95d3fbbfa2e07e269deaf5c3"

    /**
     * allAuctionsV2 is aliased as pagedAuctions, which is why Data's property has that name.
     * auctionFragment pulls in auctionLocationFragment for both collectionDays and viewingDays.
     */
    val OPERATION_DOCUMENT: String =
        "query getAuctionsPaged(${'$'}request: AllAuctionsInput!, ${'$'}platform: Platform!) { pagedAuctions: allAuctionsV2(request: ${'$'}request, platform: ${'$'}platform) { pageSize pageNumber totalSize hasNext results { __typename ...auctionFragment } } }  fragment auctionLocationFragment on AuctionLocation { city countryCode address1 address2 id name postalCode locationDays { startDate endDate isByAppointment email isDeliverySchedule isForkliftAvailable forkliftCapacity } }  fragment auctionFragment on Auction { id displayId name description startDate endDate minEndDate maxEndDate biddingStatus lotCount deliveryCountries isNeedsDelivery urlSlug images { url } collectionDays { __typename ...auctionLocationFragment } viewingDays { __typename ...auctionLocationFragment } url3dTour }"

    const val OPERATION_NAME: String = "getAuctionsPaged"
  }
}

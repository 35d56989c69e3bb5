/*
 * Declares a GraphQL query for one page of trending lots, built on Apollo's Query interface. The
 * variables adapter writes the request and platform properties as the operation's variables. The
 * response adapter from adapter() parses the JSON reply into Data, which holds a single PagedLots
 * page. Each entry in that page carries a type name and the fields of LotListFragment. rootField()
 * links the response shape to the selections in GetTrendingLotsQuerySelections.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetTrendingLotsQuery_ResponseAdapter
import com.brideto.adapter.GetTrendingLotsQuery_VariablesAdapter
import com.brideto.fragment.LotListFragment
import com.brideto.selections.GetTrendingLotsQuerySelections
import com.brideto.type.Platform
import com.brideto.type.TrendingLotsInput

data class GetTrendingLotsQuery(
  val request: TrendingLotsInput,
  val platform: Platform
) : Query<GetTrendingLotsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "b003fa4182ca83020716dd4b07727e23bdeb237492e8deee3dd44cf0a6ef6044"

    const val OPERATION_NAME: String = "getTrendingLots"

    /**
     * Each ${'$'} puts a literal dollar sign before a variable name, because a bare $ would start
     * a Kotlin string template. The alias pagedLots renames the trendingLots field so the reply
     * key matches Data.pagedLots.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getTrendingLots(${'$'}request: TrendingLotsInput!, ${'$'}platform: Platform!) { pagedLots: trendingLots(request: ${'$'}request, platform: ${'$'}platform) { pageSize pageNumber totalSize hasNext results { __typename ...lotListFragment } } }  fragment lotListFragment on ListingLot { id itemId displayId auctionId title bidsCount followersCount biddingStatus currentBidAmount { cents currency } endDate startDate image { url } location { city countryCode } saleTerm }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTrendingLotsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTrendingLotsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(name = "data", type = com.brideto.type.Query.type).selections(selections = GetTrendingLotsQuerySelections.__root).build()

  data class Data(
    val pagedLots: PagedLots
  ) : Query.Data

  /**
   * The paging fields come back exactly as the server sends them. totalSize is a Long while
   * pageSize and pageNumber are Ints.
   */
  data class PagedLots(
    val pageSize: Int,
    val pageNumber: Int,
    val totalSize: Long,
    val hasNext: Boolean,
    val results: List<Result>
  )

  /**
   * The document requests __typename next to the lotListFragment spread, and that fragment is
   * declared on ListingLot.
   */
  data class Result(
    val __typename: String,
    val lotListFragment: LotListFragment
  )
}

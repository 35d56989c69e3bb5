/*
 * Describes a GraphQL query that asks the highlightedLotsV2 field for one page of highlighted
 * lots, given a request input and a platform. Apollo builds the request from the document, id and
 * name, and writes both variables through the generated variables adapter. It then parses the
 * reply into Data, whose pagedLots alias holds paging counters and results that each wrap
 * lotListFragment fields.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetHighlightedLotsQuery_ResponseAdapter
import com.brideto.adapter.GetHighlightedLotsQuery_VariablesAdapter
import com.brideto.fragment.LotListFragment
import com.brideto.selections.GetHighlightedLotsQuerySelections
import com.brideto.type.HighlightedLotsInputV2
import com.brideto.type.Platform

data class GetHighlightedLotsQuery(
  val request: HighlightedLotsInputV2,
  val platform: Platform
) : Query<GetHighlightedLotsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    GetHighlightedLotsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetHighlightedLotsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  ).selections(GetHighlightedLotsQuerySelections.__root).build()

  data class Data(
    val pagedLots: PagedLots
  ) : Query.Data

  /**
   * The document aliases highlightedLotsV2 as pagedLots. totalSize is a Long while pageSize and
   * pageNumber are Int, and hasNext is read from the reply rather than derived from the counters.
   */
  data class PagedLots(
    val pageSize: Int,
    val pageNumber: Int,
    val totalSize: Long,
    val hasNext: Boolean,
    val results: List<Result>
  )

  data class Result(
    val __typename: String,
    val lotListFragment: LotListFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "c779ea88444f440ec79e3a2f5ddde2f53fa78b74e5a59ed69812359b970c9740"

    /**
     * The fragment travels in the same text as the query, so the server is sent every selected
     * ListingLot field, including currentBidAmount as cents plus currency.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query getHighlightedLots(${'$'}request: HighlightedLotsInputV2!, ${'$'}platform: Platform!) { pagedLots: highlightedLotsV2(request: ${'$'}request, platform: ${'$'}platform) { pageSize pageNumber totalSize hasNext results { __typename ...lotListFragment } } }  fragment lotListFragment on ListingLot { id itemId displayId auctionId title bidsCount followersCount biddingStatus currentBidAmount { cents currency } endDate startDate image { url } location { city countryCode } saleTerm }"

    const val OPERATION_NAME: String = "getHighlightedLots"
  }
}

/*
 * Describes a GraphQL query that fetches one page of lots for a location on a given platform. An
 * Apollo client takes the fixed id, text and name from the companion object, has the variables
 * adapter write request and platform, and has the response adapter build Data, which holds Lots
 * and its list of Result.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetLotsByLocationIdQuery_ResponseAdapter
import com.brideto.adapter.GetLotsByLocationIdQuery_VariablesAdapter
import com.brideto.fragment.LotListFragment
import com.brideto.selections.GetLotsByLocationIdQuerySelections
import com.brideto.type.LotsByLocationIdInput
import com.brideto.type.Platform

/**
 * Fetch lots using a location Id
 */
data class GetLotsByLocationIdQuery(
  val request: LotsByLocationIdInput,
  val platform: Platform,
) : Query<GetLotsByLocationIdQuery.Data> {
  /**
   * Returns a fixed identifier that the client can send in place of the full query text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing is delegated; the adapter reads request and platform from this query and emits them
    // as JSON variables.
    GetLotsByLocationIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetLotsByLocationIdQuery_ResponseAdapter.Data.obj()

  /**
   * Links the "data" object of the Query type to this query's selections, so the client can map
   * response fields to the schema.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  ).selections(GetLotsByLocationIdQuerySelections.__root).build()

  data class Data(
    val lots: Lots,
  ) : Query.Data

  /**
   * The paging fields of the reply: pageSize and pageNumber locate the page, hasNext says more
   * remain, and totalSize is a Long count of all matches.
   */
  data class Lots(
    val pageSize: Int,
    val pageNumber: Int,
    val totalSize: Long,
    val hasNext: Boolean,
    val results: List<Result>,
  )

  /**
   * __typename is kept next to the lotListFragment fields because the fragment is declared on
   * ListingLot.
   */
  data class Result(
    val __typename: String,
    val lotListFragment: LotListFragment,
  )

  companion object {
    const val OPERATION_ID: String = "43a36963167aeeeee6cf91d26995bb931c1ee32fb11a23ac2d7d92685a12b0c9"

    /**
     * Rebuilt on each read; ${'$'} puts a literal dollar sign into the text so the GraphQL
     * variables are not read as Kotlin templates, and the alias lots places lotsByLocationId under
     * Data.lots.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getLotsByLocationId(${'$'}request: LotsByLocationIdInput!, ${'$'}platform: Platform!) { lots: lotsByLocationId(request: ${'$'}request, platform: ${'$'}platform) { pageSize pageNumber totalSize hasNext results { __typename ...lotListFragment } } }  fragment lotListFragment on ListingLot { id itemId displayId auctionId title bidsCount followersCount biddingStatus currentBidAmount { cents currency } endDate startDate image { url } location { city countryCode } saleTerm }"

    const val OPERATION_NAME: String = "getLotsByLocationId"
  }
}

/*
 * Describes a GraphQL query that fetches one page of lots for a company on a given platform. An
 * Apollo client reads the operation id, text and name from the companion object, writes request
 * and platform as variables through the variables adapter, and parses the reply with the response
 * adapter into Data, then Lots, then a list of Result.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetLotsByCompanyIdQuery_ResponseAdapter
import com.brideto.adapter.GetLotsByCompanyIdQuery_VariablesAdapter
import com.brideto.fragment.LotListFragment
import com.brideto.selections.GetLotsByCompanyIdQuerySelections
import com.brideto.type.LotsByCompanyIdInput
import com.brideto.type.Platform

/**
 * Fetch lots using a corporation Id
 */
data class GetLotsByCompanyIdQuery(
  val request: LotsByCompanyIdInput,
  val platform: Platform,
) : Query<GetLotsByCompanyIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives this whole query and writes its request and platform fields into the
    // JSON variables object.
    GetLotsByCompanyIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetLotsByCompanyIdQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the "data" object of the Query type with this query's selection set, so the client knows
   * which fields the response holds.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  ).selections(GetLotsByCompanyIdQuerySelections.__root).build()

  data class Data(
    val lots: Lots,
  ) : Query.Data

  /**
   * hasNext tells whether a further page exists after pageNumber; totalSize is a Long, so the
   * total count may exceed the Int range.
   */
  data class Lots(
    val pageSize: Int,
    val pageNumber: Int,
    val totalSize: Long,
    val hasNext: Boolean,
    val results: List<Result>,
  )

  /**
   * Each entry keeps __typename together with the fields of lotListFragment, which applies on
   * ListingLot.
   */
  data class Result(
    val __typename: String,
    val lotListFragment: LotListFragment,
  )

  companion object {
    const val OPERATION_ID: String = "40370262ae40a9f5a68ee7e9d7d8b5b7e11860aa5dd4d3476e26df09070afa94"

    /**
     * Built on each access; ${'$'} yields a literal dollar sign, so $request and $platform reach
     * the server as GraphQL variables instead of Kotlin templates, and the alias lots maps
     * lotsByCompanyId onto Data.lots.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getLotsByCompanyId(${'$'}request: LotsByCompanyIdInput!, ${'$'}platform: Platform!) { lots: lotsByCompanyId(request: ${'$'}request, platform: ${'$'}platform) { pageSize pageNumber totalSize hasNext results { __typename ...lotListFragment } } }  fragment lotListFragment on ListingLot { id itemId displayId auctionId title bidsCount followersCount biddingStatus currentBidAmount { cents currency } endDate startDate image { url } location { city countryCode } saleTerm }"

    const val OPERATION_NAME: String = "getLotsByCompanyId"
  }
}

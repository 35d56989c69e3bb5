/*
 * Defines one GraphQL query that fetches lots by id for a given platform and returns each lot as a
 * lot-list fragment. The Apollo runtime gets the query text, name and id from this class. It
 * writes the two constructor values through the variables adapter, then parses the reply into Data
 * with the response adapter, and rootField's selections describe the same shape.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetLotUpdatesQuery_ResponseAdapter
import com.brideto.adapter.GetLotUpdatesQuery_VariablesAdapter
import com.brideto.fragment.LotListFragment
import com.brideto.selections.GetLotUpdatesQuerySelections
import com.brideto.type.LotsByIdsInput
import com.brideto.type.Platform

data class GetLotUpdatesQuery(
  val request: LotsByIdsInput,
  val platform: Platform,
) : Query<GetLotUpdatesQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  @Suppress("LocalVariableName")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes request and platform as the $request and $platform variables declared in
    // OPERATION_DOCUMENT, so the names must stay in step with that text.
    GetLotUpdatesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads the JSON object under the data key.
   */
  override fun adapter(): Adapter<Data> = GetLotUpdatesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.brideto.type.Query.type
      )
      .selections(GetLotUpdatesQuerySelections.__root)
      .build()

  data class Data(
    val lotUpdates: List<LotUpdate>,
  ) : Query.Data

  /**
   * __typename is selected next to the fragment spread in the query text, so the response adapter
   * has it when it fills lotListFragment.
   */
  data class LotUpdate(
    val __typename: String,
    val lotListFragment: LotListFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "f2b9fa49598d64e2e15e1ba19bb88d44cebeddc973ab9e0982aa3d7a3c387237"

    /**
     * ${'$'} produces a literal dollar sign, giving $request and $platform. The lotUpdates alias
     * renames lotsByIdsV2 so that the JSON key matches Data.lotUpdates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getLotUpdates(${'$'}request: LotsByIdsInput!, ${'$'}platform: Platform!) { lotUpdates: lotsByIdsV2(request: ${'$'}request, platform: ${'$'}platform) { __typename ...lotListFragment } }  fragment lotListFragment on ListingLot { id itemId displayId auctionId title bidsCount followersCount biddingStatus currentBidAmount { cents currency } endDate startDate image { url } location { city countryCode } saleTerm }"

    const val OPERATION_NAME: String = "getLotUpdates"
  }
}

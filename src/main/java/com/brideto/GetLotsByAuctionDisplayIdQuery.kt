/*
 * Defines a GraphQL query operation that fetches one page of listing lots for an auction display
 * id, implementing Apollo's Query contract. The request and platform properties are written out as
 * the $request and $platform variables, and the document string is what goes to the server. The
 * response adapter parses the reply into Data, whose lots page wraps a list of Result entries,
 * each carrying a lot fragment. rootField ties that parsing to the selection set held by the
 * generated selections object.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetLotsByAuctionDisplayIdQuery_ResponseAdapter
import com.brideto.adapter.GetLotsByAuctionDisplayIdQuery_VariablesAdapter
import com.brideto.fragment.LotListFragment
import com.brideto.selections.GetLotsByAuctionDisplayIdQuerySelections
import com.brideto.type.LotsByAuctionDisplayIdInput
import com.brideto.type.Platform

data class GetLotsByAuctionDisplayIdQuery(
  val request: LotsByAuctionDisplayIdInput,
  val platform: Platform,
) : Query<GetLotsByAuctionDisplayIdQuery.Data> {
  /**
   * Returns the fixed identifier from the companion object, so it is the same for every request
   * and platform value.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Hands this instance to the generated variables adapter so that its request and platform
    // values become the query variables; customScalarAdapters is passed through unchanged.
    GetLotsByAuctionDisplayIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetLotsByAuctionDisplayIdQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.brideto.type.Query.type)
      .selections(GetLotsByAuctionDisplayIdQuerySelections.__root).build()

  /**
   * The lots property matches the alias lots in OPERATION_DOCUMENT, not the server field name
   * lotsByAuctionDisplayId.
   */
  data class Data(
    val lots: Lots,
  ) : Query.Data

  data class Lots(
    val pageSize: Int,
    val pageNumber: Int,
    val totalSize: Long,
    val hasNext: Boolean,
    val results: List<Result>,
  )

  /**
   * __typename is selected next to the fragment spread, and lotListFragment holds the ListingLot
   * fields named in the fragment.
   */
  data class Result(
    val __typename: String,
    val lotListFragment: LotListFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "808db2505ab446871adb3ed95ba169452b07929e37fbcf239063624ea099073a"

    /**
     * The minimized GraphQL document being sent to the server.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getLotsByAuctionDisplayId(\$request: LotsByAuctionDisplayIdInput!, \$platform: Platform!) { lots: lotsByAuctionDisplayId(request: \$request, platform: \$platform) { pageSize pageNumber totalSize hasNext results { __typename ...lotListFragment } } }  fragment lotListFragment on ListingLot { id itemId displayId auctionId title bidsCount followersCount biddingStatus currentBidAmount { cents currency } endDate startDate image { url } location { city countryCode } saleTerm }"

    const val OPERATION_NAME: String = "getLotsByAuctionDisplayId"
  }
}

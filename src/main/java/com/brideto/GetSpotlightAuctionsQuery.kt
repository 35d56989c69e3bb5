/*
 * Defines a GraphQL query that fetches a page of spotlighted auctions for a
 * SpotLightAuctionDisplayIdsInput and selects only each auction's display id. The instance holds
 * the single request variable, which serializeVariables writes through the generated variables
 * adapter. adapter() parses the reply into Data, whose spotlightAuctions carries the paging counts
 * and a list of Result.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetSpotlightAuctionsQuery_ResponseAdapter
import com.brideto.adapter.GetSpotlightAuctionsQuery_VariablesAdapter
import com.brideto.selections.GetSpotlightAuctionsQuerySelections
import com.brideto.type.SpotLightAuctionDisplayIdsInput

@Suppress("KotlinUnnecessaryBlockStatement", "KotlinDeprecation")
public data class GetSpotlightAuctionsQuery(
  public val request: SpotLightAuctionDisplayIdsInput,
) : Query<GetSpotlightAuctionsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Only request is serialized, since it is the sole variable declared in OPERATION_DOCUMENT.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetSpotlightAuctionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetSpotlightAuctionsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  )
      .selections(GetSpotlightAuctionsQuerySelections.__root)
      .build()

  public data class Data(
    /**
     * Fetch auctions that are spotlighted
     */
    public val spotlightAuctions: SpotlightAuctions,
  ) : Query.Data

  /**
   * Result holds just displayId because that is the only field selected under results; no fragment
   * is spread, so no __typename is kept.
   */
  public data class Result(
    /**
     * Auction display id
     */
    public val displayId: String,
  )

  /**
   * Fields follow the document's order, with pageNumber before pageSize. This is the reverse of
   * PagedAuctions in the other query, so positional constructor calls must follow this order.
   */
  public data class SpotlightAuctions(
    /**
     * The current page of results
     */
    public val pageNumber: Int,
    /**
     * The total number of results per page
     */
    public val pageSize: Int,
    /**
     * The total size of results in the entire result set
     */
    public val totalSize: Long,
    /**
     * Whether there is another page of results.
     */
    public val hasNext: Boolean,
    public val results: List<Result>,
  )

  public companion object {
    public const val OPERATION_ID: String = "142b031552d23f3c3e28d9ae708af091b9cdf5f8a2411308d9c89f5b125f8401"

    /**
     * The alias spotlightAuctions on spotLightAuctionDisplayIds sets Data's field name. The query
     * uses no fragments, so this string is the whole document.
     */
    public val OPERATION_DOCUMENT: String =
        "query getSpotlightAuctions(${'$'}request: SpotLightAuctionDisplayIdsInput!) { spotlightAuctions: spotLightAuctionDisplayIds(request: ${'$'}request) { pageNumber pageSize totalSize hasNext results { displayId } } }"

    public const val OPERATION_NAME: String = "getSpotlightAuctions"
  }
}

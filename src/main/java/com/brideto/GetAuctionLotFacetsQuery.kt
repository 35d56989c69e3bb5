/*
 * Describes a GraphQL query for lot facets that takes one LotAuctionFacetsInput request plus a
 * platform, for the Apollo Kotlin runtime. Variables go out through the generated variables
 * adapter in serializeVariables. The reply is parsed by the adapter from adapter() into Data,
 * whose Facets wraps the shared facets fragment.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetAuctionLotFacetsQuery_ResponseAdapter
import com.brideto.adapter.GetAuctionLotFacetsQuery_VariablesAdapter
import com.brideto.selections.GetAuctionLotFacetsQuerySelections
import com.brideto.type.LotAuctionFacetsInput
import com.brideto.type.Platform

data class GetAuctionLotFacetsQuery(
  val request: LotAuctionFacetsInput,
  val platform: Platform,
) : Query<GetAuctionLotFacetsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetAuctionLotFacetsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetAuctionLotFacetsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  )
  .selections(
        selections = GetAuctionLotFacetsQuerySelections.__root
    )
  .build()

  data class Data(
    val facets: Facets,
  ) : Query.Data

  /**
   * __typename is requested alongside the fragment spread, and the fragment's fields are held in
   * facets rather than as fields of this class.
   */
  data class Facets(
    val __typename: String,
    val facets: com.brideto.fragment.Facets,
  )

  companion object {
    const val OPERATION_ID: String =
        "8dde35e7b7656c1bc8588c677069bd4644112d06ffb88bae7086cd2a4e3b68af"

    /**
     * The document carries the facets fragment definition after the query. Unlike the auction
     * query, it also selects range facets and applied range facets with min and max.
     */
    val OPERATION_DOCUMENT: String =
        "query getAuctionLotFacets(${'$'}request: LotAuctionFacetsInput!, ${'$'}platform: Platform!) { facets: lotAuctionFacets(request: ${'$'}request, platform: ${'$'}platform) { __typename ...facets } }  fragment facets on LotFacetsResponse { valueFacets { identifier filters { name value count } } rangeFacets { identifier min max } appliedValueFacets { identifier filters } appliedRangeFacets { identifier min max } }"

    const val OPERATION_NAME: String = "getAuctionLotFacets"
  }
}

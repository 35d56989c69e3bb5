/*
 * Describes one GraphQL query for auction facets, for the Apollo Kotlin runtime to send and parse.
 * On sending, serializeVariables passes this instance's four fields to the generated variables
 * adapter. On receiving, the adapter from adapter() builds Data, whose nested classes mirror the
 * selection set written in OPERATION_DOCUMENT.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetAuctionFacetsQuery_ResponseAdapter
import com.brideto.adapter.GetAuctionFacetsQuery_VariablesAdapter
import com.brideto.selections.GetAuctionFacetsQuerySelections
import com.brideto.type.AuctionValueFacetInput
import com.brideto.type.AuctionValueFacetName
import com.brideto.type.BiddingStatus
import com.brideto.type.Platform

data class GetAuctionFacetsQuery(
  val locale: String,
  val platform: Platform,
  val type: BiddingStatus,
  val inputs: List<AuctionValueFacetInput>,
) : Query<GetAuctionFacetsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variable names written here must match the $locale, $platform, $type and $inputs declared
   * in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetAuctionFacetsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetAuctionFacetsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  )
  .selections(
        selections = GetAuctionFacetsQuerySelections.__root
    )
  .build()

  data class Data(
    val facets: Facets,
  ) : Query.Data

  /**
   * Applied value facets carry only the chosen filter strings, while value facets carry full
   * Filter entries with counts.
   */
  data class Facets(
    val appliedValueFacets: List<AppliedValueFacet>,
    val valueFacets: List<ValueFacet>,
  )

  data class ValueFacet(
    val filters: List<Filter>,
    val identifier: AuctionValueFacetName,
  )

  data class Filter(
    val count: Long,
    val value: String,
    val name: String,
  )

  data class AppliedValueFacet(
    val filters: List<String>,
    val identifier: AuctionValueFacetName,
  )

  companion object {
    const val OPERATION_ID: String =
        "fa01f47e717e72b78cbff2a04624d9b2a7738a8916582ed0431fafb64b8ea76b"

    /**
     * The ${'$'} template yields a literal dollar sign, so Kotlin does not interpolate the GraphQL
     * variables. The single type is wrapped as [$type] for auctionBiddingStatuses. The
     * auctionFacets field is aliased to facets, which is the name Data uses.
     */
    val OPERATION_DOCUMENT: String =
        "query getAuctionFacets(${'$'}locale: String!, ${'$'}platform: Platform!, ${'$'}type: BiddingStatus!, ${'$'}inputs: [AuctionValueFacetInput!]!) { facets: auctionFacets(platform: ${'$'}platform, locale: ${'$'}locale, auctionBiddingStatuses: [${'$'}type], valueFacetInputs: ${'$'}inputs) { appliedValueFacets { filters identifier } valueFacets { filters { count value name } identifier } } }"

    const val OPERATION_NAME: String = "getAuctionFacets"
  }
}

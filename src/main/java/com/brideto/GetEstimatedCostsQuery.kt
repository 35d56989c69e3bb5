/*
 * Builds one GraphQL query that fetches a lot's estimated costs by its display id, locale and
 * platform, and maps the JSON reply into Kotlin objects. Variables go out through the generated
 * variables adapter in serializeVariables. The client reads the reply through adapter() and
 * rootField(). The reply nests Data, then LotDetails, then EstimatedFullPrice, ending in the same
 * TotalCost fragment type used for cost breakdowns.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetEstimatedCostsQuery_ResponseAdapter
import com.brideto.adapter.GetEstimatedCostsQuery_VariablesAdapter
import com.brideto.fragment.TotalCost
import com.brideto.selections.GetEstimatedCostsQuerySelections
import com.brideto.type.Platform

/**
 * Each property matches one variable of OPERATION_DOCUMENT by name, so all three are required and
 * non-null.
 */
data class GetEstimatedCostsQuery(
  val displayId: String,
  val locale: String,
  val platform: Platform,
) : Query<GetEstimatedCostsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes displayId, locale and platform as JSON through the generated adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetEstimatedCostsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetEstimatedCostsQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the root of the selection tree, typed as the schema's Query, using this operation's
   * generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.brideto.type.Query.type
    ).
        selections(GetEstimatedCostsQuerySelections.__root).
        build()

  data class Data(
    val lotDetails: LotDetails,
  ) : Query.Data

  /**
   * Holds only estimatedFullPrice, because the document selects no other field of lotDetails.
   */
  data class LotDetails(
    val estimatedFullPrice: EstimatedFullPrice,
  )

  /**
   * Here the price object sits one level deeper than in the cost breakdown query, but __typename
   * and ...totalCost are read the same way.
   */
  data class EstimatedFullPrice(
    val __typename: String,
    val totalCost: TotalCost,
  )

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string. The fragment text after the
     * operation matches the one in the cost breakdown query, so both replies fill the same
     * TotalCost shape.
     */
    val OPERATION_DOCUMENT: String =
        "query getEstimatedCosts(${'$'}displayId: String!, ${'$'}locale: String!, ${'$'}platform: Platform!) { lotDetails(displayId: ${'$'}displayId, locale: ${'$'}locale, platform: ${'$'}platform) { estimatedFullPrice { __typename ...totalCost } } }  fragment totalCost on EstimatedFullPrice { auctionCosts { currency cents } buyerPremiumPercentage auctionCostsVat { currency cents } auctionCostsVatPercentage additionalCosts { type value { currency cents } } additionalCostsVat { currency cents } bpm { currency cents } subtotal { currency cents } total { currency cents } vat { currency cents } vatPercentage deposit { type triggerAmount { currency cents } amount { currency cents } } }"

    const val OPERATION_ID: String = "c04218ce0a48a49bd0e38faef91f6be124734d9785189fb0f0369c138f6a2a5d"

    const val OPERATION_NAME: String = "getEstimatedCosts"
  }
}

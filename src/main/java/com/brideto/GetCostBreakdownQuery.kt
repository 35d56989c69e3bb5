/*
 * Builds one GraphQL query that asks the server for a full price estimate of a lot at a given bid,
 * and maps the JSON reply into Kotlin objects. The constructor properties are the query's
 * variables, and serializeVariables passes them to a generated variables adapter. The client reads
 * the reply through adapter() and rootField(). The reply travels from Data through CostBreakdown
 * into the shared TotalCost fragment type.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetCostBreakdownQuery_ResponseAdapter
import com.brideto.adapter.GetCostBreakdownQuery_VariablesAdapter
import com.brideto.fragment.TotalCost
import com.brideto.selections.GetCostBreakdownQuerySelections
import com.brideto.type.Currency
import com.brideto.type.Platform

/**
 * Each property matches one variable of OPERATION_DOCUMENT by name, so two queries with equal
 * variables compare equal as data classes.
 */
data class GetCostBreakdownQuery(
  val lotId: String,
  val bidAmount: Long,
  val currency: Currency,
  val platform: Platform,
) : Query<GetCostBreakdownQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes lotId, bidAmount, currency and platform as JSON. Note that lotId is a Kotlin String
   * here, while the document types it as TbaUuid!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetCostBreakdownQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetCostBreakdownQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the root of the selection tree, typed as the schema's Query, using the generated
   * selections for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.brideto.type.Query.type
    ).
        selections(GetCostBreakdownQuerySelections.__root).
        build()

  data class Data(
    val costBreakdown: CostBreakdown,
  ) : Query.Data

  /**
   * Filled from the aliased costBreakdown field. __typename and the ...totalCost spread read the
   * same object, so totalCost carries every price field listed in the fragment.
   */
  data class CostBreakdown(
    val __typename: String,
    val totalCost: TotalCost,
  )

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, giving GraphQL variables such as
     * $lotId. estimatedFullPrice is aliased to costBreakdown, which is why Data uses that name,
     * and the totalCost fragment text follows the operation.
     */
    val OPERATION_DOCUMENT: String =
        "query getCostBreakdown(${'$'}lotId: TbaUuid!, ${'$'}bidAmount: Long!, ${'$'}currency: Currency!, ${'$'}platform: Platform!) { costBreakdown: estimatedFullPrice(lotId: ${'$'}lotId, bidAmount: ${'$'}bidAmount, currency: ${'$'}currency, platform: ${'$'}platform) { __typename ...totalCost } }  fragment totalCost on EstimatedFullPrice { auctionCosts { currency cents } buyerPremiumPercentage auctionCostsVat { currency cents } auctionCostsVatPercentage additionalCosts { type value { currency cents } } additionalCostsVat { currency cents } bpm { currency cents } subtotal { currency cents } total { currency cents } vat { currency cents } vatPercentage deposit { type triggerAmount { currency cents } amount { currency cents } } }"

    const val OPERATION_ID: String = "178637a1590b620e044d4d68edca993cbb0567fe87d376890a6730692f8af5e9"

    const val OPERATION_NAME: String = "getCostBreakdown"
  }
}

/*
 * Describes one GraphQL mutation that sends a single BidRequest variable and reads back one
 * Boolean field, placeBid. An Apollo client takes the operation text from document() and name(),
 * writes bidRequest through serializeVariables, and parses the reply with adapter() into Data.
 * rootField() gives the same selection as a tree rooted at the Mutation type.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.PlaceBidMutation_ResponseAdapter
import com.brideto.adapter.PlaceBidMutation_VariablesAdapter
import com.brideto.selections.PlaceBidMutationSelections
import com.brideto.type.BidRequest
import java.io.IOException

/**
 *
 *
 * ```
 * mutation placeBid($bidRequest: BidRequest!) {
 *   placeBid(bidRequest: $bidRequest)
 * }
 * ```
 */
data class PlaceBidMutation(
  val bidRequest: BidRequest,
) : Mutation<PlaceBidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's bidRequest into the JSON writer; the property
    // is non-nullable, matching the BidRequest! declaration in the document.
    PlaceBidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a whole JSON object rather than a
   * bare value.
   */
  override fun adapter(): Adapter<Data> = PlaceBidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Mutation.type
  )
      .selections(PlaceBidMutationSelections.__root)
      .build()

  /**
   * placeBid is a scalar with no sub-fields in the document, so Data holds it directly as a
   * Boolean with no nested type.
   */
  data class Data(
    val placeBid: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "3b7a5366771df1edda646a42952155dee9cbbd6c156c98e4dbcd10ffcbf78c3d"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * ```
     * mutation placeBid($bidRequest: BidRequest!) {
     *   placeBid(bidRequest: $bidRequest)
     * }
     * ```
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation placeBid(${'$'}bidRequest: BidRequest!) { placeBid(bidRequest: ${'$'}bidRequest) }"

    const val OPERATION_NAME: String = "placeBid"
  }
}

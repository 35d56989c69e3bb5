/*
 * Defines a GraphQL mutation that sends one lot id to the server's unfavouriteLot field and reads
 * back one Boolean. serializeVariables writes the id variable, adapter() decodes the reply into
 * Data, and rootField() gives the selection tree under "data".
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.UnfavoriteLotMutation_ResponseAdapter
import com.brideto.adapter.UnfavoriteLotMutation_VariablesAdapter
import com.brideto.selections.UnfavoriteLotMutationSelections

data class UnfavoriteLotMutation(
  val id: String,
) : Mutation<UnfavoriteLotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnfavoriteLotMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UnfavoriteLotMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Mutation.type
    )
    .selections(UnfavoriteLotMutationSelections.__root)
    .build()

  data class Data(
    val result: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "aa39bd65fe3b0ed0f1bc7b4680a9ceae84767fb4734bff3e8d93c4a9bfd4cfe2"

    val OPERATION_DOCUMENT: String =
        "mutation unfavoriteLot(${'$'}id: String!) { result: unfavouriteLot(id: ${'$'}id) }"

    const val OPERATION_NAME: String = "unfavoriteLot"
  }
}

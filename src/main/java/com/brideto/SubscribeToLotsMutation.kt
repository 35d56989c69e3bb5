/*
 * Defines a GraphQL mutation that sends a list of lot ids together with a connection id to the
 * server's subscribeToLots field and reads back one Boolean. Both constructor values become
 * variables through serializeVariables. adapter() turns the reply into Data, and rootField()
 * describes the selection tree under "data".
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.SubscribeToLotsMutation_ResponseAdapter
import com.brideto.adapter.SubscribeToLotsMutation_VariablesAdapter
import com.brideto.selections.SubscribeToLotsMutationSelections

data class SubscribeToLotsMutation(
  val ids: List<String>,
  val connectionId: String,
) : Mutation<SubscribeToLotsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SubscribeToLotsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SubscribeToLotsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Mutation.type
    )
    .selections(SubscribeToLotsMutationSelections.__root)
    .build()

  data class Data(
    val subscribeToLots: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "c5552695cd9f31b3913198f8d8f3c9d05d10c068897e6c0b8ff36b683d1d0f24"

    val OPERATION_DOCUMENT: String =
        "mutation subscribeToLots(${'$'}ids: [TbaUuid!]!, ${'$'}connectionId: String!) { subscribeToLots(connectionId: ${'$'}connectionId, lotIds: ${'$'}ids) }"

    const val OPERATION_NAME: String = "subscribeToLots"
  }
}

/*
 * Defines a GraphQL mutation that sends a connection id to the server's subscribeDeposit field and
 * reads back one Boolean. serializeVariables writes connectionId, adapter() decodes the reply into
 * Data, and rootField() gives the selection tree under "data" that the response is read against.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.SubscribeDepositMutation_ResponseAdapter
import com.brideto.adapter.SubscribeDepositMutation_VariablesAdapter
import com.brideto.selections.SubscribeDepositMutationSelections

data class SubscribeDepositMutation(
  val connectionId: String,
) : Mutation<SubscribeDepositMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SubscribeDepositMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      SubscribeDepositMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Mutation.type
    )
    .selections(SubscribeDepositMutationSelections.__root)
    .build()

  data class Data(
    val subscribeDeposit: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "64e0abdb7fd6a7a5289269e11a8a434778d4620457e2928012acd2e245ea4d1e"

    val OPERATION_DOCUMENT: String =
        "mutation subscribeDeposit(${'$'}connectionId: String!) { subscribeDeposit(connectionId: ${'$'}connectionId) }"

    const val OPERATION_NAME: String = "subscribeDeposit"
  }
}

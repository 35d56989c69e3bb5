/*
 * Wraps one GraphQL mutation, unsubscribeDeposit, as an Apollo operation that takes a single
 * connection id and yields a Boolean result. Apollo calls serializeVariables to write connectionId
 * into the request variables, then sends the operation id and document text. It reads the response
 * through adapter() into Data, and rootField describes the same selection starting from the
 * Mutation root.
 */
package com.brideto

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation
import com.brideto.adapter.UnsubscribeDepositMutation_ResponseAdapter
import com.brideto.adapter.UnsubscribeDepositMutation_VariablesAdapter
import com.brideto.selections.UnsubscribeDepositMutationSelections

data class UnsubscribeDepositMutation(val connectionId: String) : Mutation<UnsubscribeDepositMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Unit =
      UnsubscribeDepositMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      UnsubscribeDepositMutation_ResponseAdapter.Data.obj()

  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Mutation.type
  )
      .selections(UnsubscribeDepositMutationSelections.__root)
      .build()

  data class Data(
    val unsubscribeDeposit: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "3cef19076dd50fda50bd88a6c31cc931dee9ef76575799f57746aae0caeb6c79"

    val OPERATION_DOCUMENT: String
      get() = "mutation unsubscribeDeposit(${'$'}connectionId: String!) { unsubscribeDeposit(connectionId: ${'$'}connectionId) }"

    const val OPERATION_NAME: String = "unsubscribeDeposit"
  }
}

/*
 * Wraps the GraphQL mutation unsubscribe as an Apollo operation that takes a list of ids and a
 * connection id and returns a Boolean. serializeVariables writes both constructor values as
 * request variables, and adapter() parses the response into Data. rootField gives the selection
 * set rooted at the Mutation type.
 */
package com.brideto

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation
import com.brideto.adapter.UnsubscribeMutation_ResponseAdapter
import com.brideto.adapter.UnsubscribeMutation_VariablesAdapter
import com.brideto.selections.UnsubscribeMutationSelections

data class UnsubscribeMutation(
  val ids: List<String>,
  val connectionId: String
) : Mutation<UnsubscribeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Unit =
      UnsubscribeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      UnsubscribeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Mutation.type
  )
      .selections(UnsubscribeMutationSelections.__root)
      .build()

  data class Data(
    val unsubscribe: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "5724c91631aa4f5d625d5eba67107b2755410d593e9a98dc5cd8a20df76c15f0"

    val OPERATION_DOCUMENT: String
      get() = "mutation unsubscribe(${'$'}ids: [TbaUuid!]!, ${'$'}connectionId: String!) { unsubscribe(connectionId: ${'$'}connectionId, lotIds: ${'$'}ids) }"

    const val OPERATION_NAME: String = "unsubscribe"
  }
}

/*
 * Describes a GraphQL mutation that marks the lot with the given id as a favourite and gets back
 * one Boolean. Variables go out through the generated variables adapter. The reply is parsed into
 * Data, and the selection tree is rooted at the Mutation type.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.FavoriteLotMutation_ResponseAdapter
import com.brideto.adapter.FavoriteLotMutation_VariablesAdapter

public data class FavoriteLotMutation(
  public val id: String,
) : Mutation<FavoriteLotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FavoriteLotMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FavoriteLotMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Mutation.type,
    ).selections(com.brideto.selections.FavoriteLotMutationSelections.__root).build()
  }

  public companion object {
    public const val OPERATION_ID: String =
        "2aeb7534ac09fb8070408a412ab4b60e8c56ab3112007f0001979efc6a5db71c"

    public val OPERATION_DOCUMENT: String
      get() = "mutation favoriteLot(${'$'}id: String!) { result: favouriteLot(id: ${'$'}id) }"

    public const val OPERATION_NAME: String = "favoriteLot"
  }

  public data class Data(
    public val result: Boolean,
  ) : Mutation.Data
}

/*
 * Describes one GraphQL mutation that sends an optional lotId string and reads back one Boolean
 * field, platformDeposit. document() and name() give the operation text, serializeVariables writes
 * lotId through the variables adapter, and adapter() parses the reply into Data.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.PlatformDepositMutation_ResponseAdapter
import com.brideto.adapter.PlatformDepositMutation_VariablesAdapter
import com.brideto.selections.PlatformDepositMutationSelections
import java.io.IOException

/**
 *
 *
 * ```
 * mutation platformDeposit($lotId: String) {
 *   platformDeposit(lotId: $lotId)
 * }
 * ```
 */
data class PlatformDepositMutation(
  val lotId: Optional<String?> = Optional.Absent,
) : Mutation<PlatformDepositMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // lotId is an Optional, so the default Absent lets the variable be left out. Present(null)
    // sends an explicit null, which the document allows because $lotId is declared as a nullable
    // String.
    PlatformDepositMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PlatformDepositMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Mutation.type
  )
      .selections(PlatformDepositMutationSelections.__root)
      .build()

  /**
   * Unlike lotId, the result is non-nullable, so a parsed Data holds a Boolean rather than a null.
   */
  data class Data(
    val platformDeposit: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "156eb01ce2c596b29d40a03b3103b91b47e24ea0dd985662730ef8924956306b"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * ```
     * mutation platformDeposit($lotId: String) {
     *   platformDeposit(lotId: $lotId)
     * }
     * ```
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation platformDeposit(${'$'}lotId: String) { platformDeposit(lotId: ${'$'}lotId) }"

    const val OPERATION_NAME: String = "platformDeposit"
  }
}

/*
 * Defines a GraphQL mutation that asks the server's refundDeposit field for a refund and reads
 * back a status with an optional reason. A client sends the document text or its fixed id, plus
 * variables written by serializeVariables. It then decodes the JSON reply through adapter() into
 * Data, which wraps one RefundDeposit, while rootField() describes the same selection tree
 * starting from the "data" field.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.RefundDepositMutation_ResponseAdapter
import com.brideto.adapter.RefundDepositMutation_VariablesAdapter
import com.brideto.selections.RefundDepositMutationSelections
import com.brideto.type.RefundDepositInput
import com.brideto.type.RefundStatus

data class RefundDepositMutation(
  val input: RefundDepositInput,
) : Mutation<RefundDepositMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RefundDepositMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RefundDepositMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Mutation.type
    )
    .selections(RefundDepositMutationSelections.__root)
    .build()

  data class Data(
    val refundDeposit: RefundDeposit,
  ) : Mutation.Data

  data class RefundDeposit(
    val refundStatus: RefundStatus,
    val rejectionReason: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "852193f215c99f9ffd916373e1d08358115051117a89ccf19a8aee374659bcf0"

    val OPERATION_DOCUMENT: String =
        "mutation refundDeposit(${'$'}input: RefundDepositInput!) { refundDeposit(request: ${'$'}input) { refundStatus rejectionReason } }"

    const val OPERATION_NAME: String = "refundDeposit"
  }
}

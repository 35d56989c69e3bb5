/*
 * Serializes RefundDepositMutation's only variable, input, as a nested JSON object. The read
 * direction always fails.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.RefundDepositMutation
import com.brideto.type.adapter.RefundDepositInput_InputAdapter

object RefundDepositMutation_VariablesAdapter: Adapter<RefundDepositMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RefundDepositMutation {
    // Parsing is unsupported; each call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RefundDepositMutation,
  ) {
    // obj() nests the input's fields one level below the object the caller has already opened.
    writer.name("input")
    RefundDepositInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

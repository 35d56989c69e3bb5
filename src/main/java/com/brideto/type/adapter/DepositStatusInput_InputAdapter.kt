/*
 * Writes a DepositStatusInput as a single platform field whose value comes from
 * Platform_ResponseAdapter.toJson. The caller supplies the surrounding object, and fromJson
 * refuses to parse.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.DepositStatusInput

public object DepositStatusInput_InputAdapter : Adapter<DepositStatusInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DepositStatusInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DepositStatusInput,
  ) {
    // No other keys are written, so the output is exactly "platform" followed by whatever that
    // adapter emits.
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

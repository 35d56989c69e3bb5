/*
 * Writes a RefundDepositInput as two variable fields, accessType then depositId. The first is
 * written as AccessType_ResponseAdapter writes it, the second as a plain string. fromJson always
 * throws IllegalStateException, so the adapter is write-only.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.RefundDepositInput

public object RefundDepositInput_InputAdapter : Adapter<RefundDepositInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundDepositInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RefundDepositInput,
  ) {
    // Only the fields are emitted here; the enclosing JSON object must already be open, and the
    // caller closes it.
    writer.name("accessType")
    AccessType_ResponseAdapter.toJson(writer, customScalarAdapters, value.accessType)
    writer.name("depositId")
    StringAdapter.toJson(writer, customScalarAdapters, value.depositId)
  }
}

/*
 * RefundStatus is read from one JSON string through safeValueOf and written back as its rawValue.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.RefundStatus

public object RefundStatus_ResponseAdapter : Adapter<RefundStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundStatus {
    // A JSON null fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return RefundStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RefundStatus,
  ) {
    writer.value(value.rawValue)
  }
}

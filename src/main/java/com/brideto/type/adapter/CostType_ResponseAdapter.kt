/*
 * Converts CostType between the enum and its raw JSON string, using safeValueOf to read and
 * rawValue to write.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.CostType

public object CostType_ResponseAdapter : Adapter<CostType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CostType {
    // A JSON null throws a NullPointerException at the !! before any CostType is chosen.
    val rawValue = reader.nextString()!!
    return CostType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CostType,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Converts a BusinessType enum to and from a JSON string. The incoming text passes through
 * safeValueOf, and the outgoing value is rawValue.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.BusinessType

public object BusinessType_ResponseAdapter : Adapter<BusinessType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessType {
    // A null token makes the !! throw a NullPointerException instead of yielding a BusinessType.
    val rawValue = reader.nextString()!!
    return BusinessType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BusinessType,
  ) {
    writer.value(value.rawValue)
  }
}

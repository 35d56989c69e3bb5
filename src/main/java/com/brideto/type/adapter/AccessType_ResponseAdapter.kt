/*
 * Reads and writes AccessType as its raw string. An unknown string becomes the enum's fallback
 * value through safeValueOf.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AccessType

public object AccessType_ResponseAdapter : Adapter<AccessType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessType {
    // A JSON null makes the non-null assertion throw a NullPointerException.
    val rawValue = reader.nextString()!!
    return AccessType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccessType,
  ) {
    writer.value(value.rawValue)
  }
}

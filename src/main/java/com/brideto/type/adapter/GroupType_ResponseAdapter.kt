/*
 * Reads a GroupType from a JSON string through safeValueOf and writes a GroupType back as its
 * rawValue.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.GroupType

public object GroupType_ResponseAdapter : Adapter<GroupType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupType {
    // If the token is null, the !! throws a NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return GroupType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GroupType,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Reads a CategoryLevel from its JSON string through safeValueOf and writes a CategoryLevel back
 * as its rawValue.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.CategoryLevel

public object CategoryLevel_ResponseAdapter : Adapter<CategoryLevel> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryLevel {
    // The !! means a JSON null fails here with a NullPointerException rather than reaching the
    // lookup.
    val rawValue = reader.nextString()!!
    return CategoryLevel.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CategoryLevel,
  ) {
    writer.value(value.rawValue)
  }
}

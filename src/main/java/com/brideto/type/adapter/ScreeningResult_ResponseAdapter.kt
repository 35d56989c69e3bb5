/*
 * Reads ScreeningResult from a JSON string by way of safeValueOf and writes it as its rawValue,
 * one JSON value in each direction.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.ScreeningResult

public object ScreeningResult_ResponseAdapter : Adapter<ScreeningResult> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreeningResult {
    // Because of the !!, a JSON null here throws a NullPointerException instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return ScreeningResult.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScreeningResult,
  ) {
    writer.value(value.rawValue)
  }
}

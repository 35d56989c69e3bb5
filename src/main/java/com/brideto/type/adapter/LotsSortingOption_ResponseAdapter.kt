/*
 * Converts LotsSortingOption between the enum and its JSON text: fromJson reads one JSON string
 * and hands it to the enum's safeValueOf, and toJson writes the value's rawValue back as a single
 * JSON value.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotsSortingOption

public object LotsSortingOption_ResponseAdapter : Adapter<LotsSortingOption> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotsSortingOption {
    // A JSON null here makes the !! throw a NullPointerException, so a null sorting option ends
    // the read with an exception.
    val rawValue = reader.nextString()!!
    return LotsSortingOption.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotsSortingOption,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Converts GroupsSortingOption between the enum and its raw JSON string. safeValueOf handles
 * incoming text, and rawValue is what gets written.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.GroupsSortingOption

public object GroupsSortingOption_ResponseAdapter : Adapter<GroupsSortingOption> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupsSortingOption {
    // A null token fails here through the !! with a NullPointerException rather than yielding a
    // sorting option.
    val rawValue = reader.nextString()!!
    return GroupsSortingOption.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GroupsSortingOption,
  ) {
    writer.value(value.rawValue)
  }
}

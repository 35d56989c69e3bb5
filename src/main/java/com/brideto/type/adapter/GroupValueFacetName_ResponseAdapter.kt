/*
 * Maps GroupValueFacetName to and from a JSON string, reading through safeValueOf and writing
 * rawValue. GroupValueFacetInput_InputAdapter uses this form for identifier.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.GroupValueFacetName

public object GroupValueFacetName_ResponseAdapter : Adapter<GroupValueFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupValueFacetName {
    // Reading a JSON null throws a NullPointerException at the !! before any enum lookup.
    val rawValue = reader.nextString()!!
    return GroupValueFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GroupValueFacetName,
  ) {
    writer.value(value.rawValue)
  }
}

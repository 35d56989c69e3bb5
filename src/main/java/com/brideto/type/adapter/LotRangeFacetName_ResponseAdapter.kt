/*
 * Converts LotRangeFacetName to and from its JSON string. Reading uses safeValueOf and writing
 * uses rawValue, which LotRangeFacetInput_InputAdapter emits for identifier.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotRangeFacetName

public object LotRangeFacetName_ResponseAdapter : Adapter<LotRangeFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotRangeFacetName {
    // A JSON null makes the !! throw a NullPointerException instead of returning a facet name.
    val rawValue = reader.nextString()!!
    return LotRangeFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotRangeFacetName,
  ) {
    writer.value(value.rawValue)
  }
}

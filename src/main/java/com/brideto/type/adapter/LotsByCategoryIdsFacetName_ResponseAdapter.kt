/*
 * Converts LotsByCategoryIdsFacetName between the enum and a JSON string, using safeValueOf to
 * read and rawValue to write. LotsByCategoryIdsFacet_InputAdapter relies on toJson for its
 * identifier field.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotsByCategoryIdsFacetName

public object LotsByCategoryIdsFacetName_ResponseAdapter : Adapter<LotsByCategoryIdsFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotsByCategoryIdsFacetName {
    // A null token throws a NullPointerException at the !! instead of producing a facet name.
    val rawValue = reader.nextString()!!
    return LotsByCategoryIdsFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotsByCategoryIdsFacetName,
  ) {
    writer.value(value.rawValue)
  }
}

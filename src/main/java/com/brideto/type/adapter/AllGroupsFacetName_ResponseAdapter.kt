/*
 * Maps AllGroupsFacetName to and from a bare JSON string: fromJson passes the text to safeValueOf,
 * and toJson writes rawValue, which AllGroupsFacet_InputAdapter uses for its identifier field.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AllGroupsFacetName

public object AllGroupsFacetName_ResponseAdapter : Adapter<AllGroupsFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGroupsFacetName {
    // A JSON null fails here with a NullPointerException from the !! and never reaches
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return AllGroupsFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllGroupsFacetName,
  ) {
    writer.value(value.rawValue)
  }
}

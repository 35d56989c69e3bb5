/*
 * Reads a LotValueFacetName from its JSON string via safeValueOf and writes it back as rawValue.
 * LotValueFacetInput_InputAdapter uses this for identifier.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotValueFacetName

public object LotValueFacetName_ResponseAdapter : Adapter<LotValueFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotValueFacetName {
    // The !! makes a null token fail with a NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return LotValueFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotValueFacetName,
  ) {
    writer.value(value.rawValue)
  }
}

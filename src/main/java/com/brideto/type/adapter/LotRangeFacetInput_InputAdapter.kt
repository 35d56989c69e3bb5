/*
 * Writes a LotRangeFacetInput as identifier, max and min name/value pairs inside an object opened
 * by the caller. fromJson throws an IllegalStateException because this adapter only writes.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotRangeFacetInput

public object LotRangeFacetInput_InputAdapter : Adapter<LotRangeFacetInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotRangeFacetInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotRangeFacetInput,
  ) {
    // The identifier is LotRangeFacetName's raw string. max 300 and min 0 then give
    // "max":300,"min":0, and a min above max is passed through unchanged.
    writer.name("identifier")
    LotRangeFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("max")
    LongAdapter.toJson(writer, customScalarAdapters, value.max)
    writer.name("min")
    LongAdapter.toJson(writer, customScalarAdapters, value.min)
  }
}

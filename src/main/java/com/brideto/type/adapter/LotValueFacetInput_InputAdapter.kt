/*
 * Writes a LotValueFacetInput as a filters string array followed by an identifier string, without
 * opening an object itself. Parsing is rejected with an IllegalStateException.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotValueFacetInput

public object LotValueFacetInput_InputAdapter : Adapter<LotValueFacetInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotValueFacetInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotValueFacetInput,
  ) {
    writer.name("filters")
    // The filters key is always present, with [] for an empty list. A single filter "a" writes
    // ["a"].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.filters)
    writer.name("identifier")
    LotValueFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
  }
}

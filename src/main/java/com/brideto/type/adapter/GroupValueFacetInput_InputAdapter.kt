/*
 * Writes a GroupValueFacetInput as a filters string array and an identifier string, with no braces
 * of its own. fromJson always throws because reading this type is not supported.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.GroupValueFacetInput

public object GroupValueFacetInput_InputAdapter : Adapter<GroupValueFacetInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupValueFacetInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GroupValueFacetInput,
  ) {
    writer.name("filters")
    // The list is written even when empty, giving "filters":[]. Its entries keep their order, so
    // "x","y" writes ["x","y"].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.filters)
    writer.name("identifier")
    GroupValueFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
  }
}

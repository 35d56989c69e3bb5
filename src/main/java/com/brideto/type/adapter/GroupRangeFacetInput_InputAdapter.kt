/*
 * Serializes a GroupRangeFacetInput into identifier, max and min fields written into an object the
 * caller has already opened. fromJson throws an IllegalStateException because the type is only
 * sent.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.GroupRangeFacetInput

public object GroupRangeFacetInput_InputAdapter : Adapter<GroupRangeFacetInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupRangeFacetInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GroupRangeFacetInput,
  ) {
    // The identifier goes out as GroupRangeFacetName's raw string. For example, min 10 and max 90
    // then add "max":90 and "min":10, in that order. Nothing here checks that min is at most max.
    writer.name("identifier")
    GroupRangeFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("max")
    LongAdapter.toJson(writer, customScalarAdapters, value.max)
    writer.name("min")
    LongAdapter.toJson(writer, customScalarAdapters, value.min)
  }
}

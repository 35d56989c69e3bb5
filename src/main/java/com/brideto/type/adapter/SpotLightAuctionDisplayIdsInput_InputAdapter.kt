/*
 * Writes a SpotLightAuctionDisplayIdsInput as five variable fields in a fixed order. displayIds
 * becomes a JSON array of strings; offSetInHours, pageNumber and pageSize are written as longs;
 * platform is written as Platform_ResponseAdapter writes it. fromJson always throws
 * IllegalStateException, and since only the fields are written, the caller owns the enclosing
 * object.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.SpotLightAuctionDisplayIdsInput

public object SpotLightAuctionDisplayIdsInput_InputAdapter : Adapter<SpotLightAuctionDisplayIdsInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpotLightAuctionDisplayIdsInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SpotLightAuctionDisplayIdsInput,
  ) {
    writer.name("displayIds")
    // list() wraps StringAdapter so the list becomes a JSON array with one string per id, in list
    // order; an empty list gives an empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.displayIds)
    writer.name("offSetInHours")
    LongAdapter.toJson(writer, customScalarAdapters, value.offSetInHours)
    writer.name("pageNumber")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

/*
 * Serializes the arguments for lots at one location: a locale, a location id, a page number and
 * size as Longs, and a sort option. They are written as bare name/value pairs into an object the
 * caller opens, and fromJson always throws.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotsByLocationIdInput

public object LotsByLocationIdInput_InputAdapter : Adapter<LotsByLocationIdInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotsByLocationIdInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotsByLocationIdInput,
  ) {
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("locationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    // The paging values are written without validation. For example, page 2 with size 25 gives
    // "pageNumber":2,"pageSize":25, and a zero size goes out as 0.
    writer.name("pageNumber")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // The sort option is the last field and is handled by LotsSortingOption_ResponseAdapter. It is
    // always written, since the field is not nullable here.
    writer.name("sortBy")
    LotsSortingOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortBy)
  }
}

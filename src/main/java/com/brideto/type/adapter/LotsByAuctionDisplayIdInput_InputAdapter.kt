/*
 * Writes the arguments for the lots of one auction: a display id, a locale, a page number and
 * size, and a sort option emitted through LotsSortingOption_ResponseAdapter. They are written as
 * name/value pairs only, and fromJson throws an IllegalStateException.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotsByAuctionDisplayIdInput

public object LotsByAuctionDisplayIdInput_InputAdapter : Adapter<LotsByAuctionDisplayIdInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotsByAuctionDisplayIdInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotsByAuctionDisplayIdInput,
  ) {
    writer.name("auctionDisplayId")
    StringAdapter.toJson(writer, customScalarAdapters, value.auctionDisplayId)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    // pageNumber and pageSize pass straight to LongAdapter with no bounds check, so zero or
    // negative values reach the JSON unchanged. For example, 0 and 50 write
    // "pageNumber":0,"pageSize":50.
    writer.name("pageNumber")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // sortBy is the last key written and is not nullable here, so every request carries a sort
    // option.
    writer.name("sortBy")
    LotsSortingOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortBy)
  }
}

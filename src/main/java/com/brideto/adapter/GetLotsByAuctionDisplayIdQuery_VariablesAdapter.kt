/*
 * Serializes GetLotsByAuctionDisplayIdQuery's variables: the request is written as a nested object
 * through its input adapter, then the platform through Platform_ResponseAdapter.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetLotsByAuctionDisplayIdQuery
import com.brideto.type.adapter.LotsByAuctionDisplayIdInput_InputAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetLotsByAuctionDisplayIdQuery_VariablesAdapter: Adapter<GetLotsByAuctionDisplayIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLotsByAuctionDisplayIdQuery {
    // Throws unconditionally, so callers must only use this adapter for output and never for
    // parsing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLotsByAuctionDisplayIdQuery,
  ) {
    // The writer is expected to have an object already open; obj() opens and closes a child object
    // around the request's fields.
    writer.name("request")
    LotsByAuctionDisplayIdInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

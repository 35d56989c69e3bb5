/*
 * Serializes GetRecentlyOpenedAuctionsQuery's variables: a request written through its input
 * adapter as a nested object, followed by the platform value. Parsing is rejected.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetRecentlyOpenedAuctionsQuery
import com.brideto.type.adapter.AuctionsByStateInputV2_InputAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetRecentlyOpenedAuctionsQuery_VariablesAdapter: Adapter<GetRecentlyOpenedAuctionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRecentlyOpenedAuctionsQuery {
    // Every call throws, so this adapter can never produce a query from JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetRecentlyOpenedAuctionsQuery,
  ) {
    // obj() surrounds the request's fields with their own object braces, nested inside the object
    // the caller already opened.
    writer.name("request")
    AuctionsByStateInputV2_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

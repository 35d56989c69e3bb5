/*
 * Writes the single request variable of GetSpotlightAuctionsQuery as a nested JSON object. Unlike
 * most variable adapters nearby, it writes no platform field.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetSpotlightAuctionsQuery
import com.brideto.type.adapter.SpotLightAuctionDisplayIdsInput_InputAdapter

object GetSpotlightAuctionsQuery_VariablesAdapter: Adapter<GetSpotlightAuctionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSpotlightAuctionsQuery {
    // Reading is unsupported; this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSpotlightAuctionsQuery,
  ) {
    // The whole variable set is this one field, written through obj() so its contents form a
    // nested object.
    writer.name("request")
    SpotLightAuctionDisplayIdsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
  }
}

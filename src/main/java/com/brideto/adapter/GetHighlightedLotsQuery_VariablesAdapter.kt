/*
 * Writes GetHighlightedLotsQuery's variables, request as a nested object and then platform, into
 * an object the caller has opened; decoding is refused.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetHighlightedLotsQuery
import com.brideto.type.adapter.HighlightedLotsInputV2_InputAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetHighlightedLotsQuery_VariablesAdapter: Adapter<GetHighlightedLotsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetHighlightedLotsQuery {
    // Each parse attempt throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetHighlightedLotsQuery,
  ) {
    writer.name("request")
    // HighlightedLotsInputV2_InputAdapter writes only fields, and obj() supplies the braces around
    // them.
    HighlightedLotsInputV2_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
    writer.name("platform")
    // platform follows request, because key order follows the calls.
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

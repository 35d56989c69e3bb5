/*
 * Emits GetTrendingLotsQuery's variables: the request as a nested object through its input
 * adapter, then the platform value. Parsing is refused.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetTrendingLotsQuery
import com.brideto.type.adapter.Platform_ResponseAdapter
import com.brideto.type.adapter.TrendingLotsInput_InputAdapter

object GetTrendingLotsQuery_VariablesAdapter: Adapter<GetTrendingLotsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTrendingLotsQuery {
    // This always throws, so the adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTrendingLotsQuery,
  ) {
    // obj() opens and closes an object around the request's fields, placing them under the
    // "request" key of the enclosing object.
    writer.name("request")
    TrendingLotsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

/*
 * Writes GetGroupFacetsQuery's variables, platform first and then request as a nested object;
 * decoding is rejected.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetGroupFacetsQuery
import com.brideto.type.adapter.GroupFacetsInput_InputAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetGroupFacetsQuery_VariablesAdapter: Adapter<GetGroupFacetsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGroupFacetsQuery {
    // Every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetGroupFacetsQuery,
  ) {
    // Here platform precedes request, unlike the other two-variable adapters; JSON key order
    // simply follows these calls.
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("request")
    // obj() surrounds GroupFacetsInput's fields with their own object.
    GroupFacetsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
  }
}

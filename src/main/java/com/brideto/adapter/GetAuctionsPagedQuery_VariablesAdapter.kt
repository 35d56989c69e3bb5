/*
 * Writes GetAuctionsPagedQuery's variables, request as a nested object and then platform; decoding
 * is rejected.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetAuctionsPagedQuery
import com.brideto.type.adapter.AllAuctionsInput_InputAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetAuctionsPagedQuery_VariablesAdapter: Adapter<GetAuctionsPagedQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAuctionsPagedQuery {
    // Throws for any reader content.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAuctionsPagedQuery,
  ) {
    writer.name("request")
    // The AllAuctionsInput fields land inside the object that obj() opens, for example
    // "request":{...}.
    AllAuctionsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
    writer.name("platform")
    // platform goes through its response adapter, after request.
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

/*
 * Emits the two variables of GetLotsByCompanyIdQuery, request and platform, into an already open
 * JSON object, and refuses to read them back.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetLotsByCompanyIdQuery
import com.brideto.type.adapter.LotsByCompanyIdInput_InputAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetLotsByCompanyIdQuery_VariablesAdapter: Adapter<GetLotsByCompanyIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLotsByCompanyIdQuery {
    // Always throws IllegalStateException, so this adapter is usable only for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLotsByCompanyIdQuery,
  ) {
    // Swapping the order of a name() call and its value call breaks the name-value pairing that
    // the JSON writer expects.
    writer.name("request")
    LotsByCompanyIdInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

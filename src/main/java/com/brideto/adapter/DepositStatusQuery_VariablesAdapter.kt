/*
 * Writes DepositStatusQuery's only variable, request, into a JSON request body; reading variables
 * back is refused.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.DepositStatusQuery
import com.brideto.type.adapter.DepositStatusInput_InputAdapter

object DepositStatusQuery_VariablesAdapter: Adapter<DepositStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DepositStatusQuery {
    // Throws on every call, whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DepositStatusQuery,
  ) {
    // Only name and value pairs are written, so the caller must already have opened the enclosing
    // JSON object.
    writer.name("request")
    DepositStatusInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
  }
}

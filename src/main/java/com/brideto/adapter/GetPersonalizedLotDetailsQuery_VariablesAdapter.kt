/*
 * Writes GetPersonalizedLotDetailsQuery's variables, a list of id strings and the platform value,
 * as JSON fields. Reading them back always throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetPersonalizedLotDetailsQuery
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetPersonalizedLotDetailsQuery_VariablesAdapter: Adapter<GetPersonalizedLotDetailsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPersonalizedLotDetailsQuery {
    // Throws on every call; this adapter is output-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPersonalizedLotDetailsQuery,
  ) {
    writer.name("ids")
    // list() writes ids as a JSON array of strings, and an empty list produces an empty array. The
    // writer must already be inside an object.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

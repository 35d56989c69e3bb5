/*
 * Writes UnsubscribeMutation's variables, a list of ids followed by a connectionId string, as JSON
 * fields. Reading them always throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.UnsubscribeMutation

object UnsubscribeMutation_VariablesAdapter: Adapter<UnsubscribeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnsubscribeMutation {
    // Throws on every call, so this adapter is output-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnsubscribeMutation,
  ) {
    // list() writes ids as a JSON array, and an empty list yields an empty array. connectionId is
    // written after it as a plain string.
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
    writer.name("connectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.connectionId)
  }
}

/*
 * Writes UnfavoriteLotMutation's single id variable as a JSON string field. Reading always throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.UnfavoriteLotMutation

object UnfavoriteLotMutation_VariablesAdapter: Adapter<UnfavoriteLotMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnfavoriteLotMutation {
    // Every call fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnfavoriteLotMutation,
  ) {
    // Only a name and a string are emitted, so the caller must already have opened the enclosing
    // object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

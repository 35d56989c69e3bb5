/*
 * Writes FavoriteLotMutation's single variable, id, as a JSON string field; parsing variables back
 * is refused.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.FavoriteLotMutation

object FavoriteLotMutation_VariablesAdapter: Adapter<FavoriteLotMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavoriteLotMutation {
    // Throws IllegalStateException for any input; this adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FavoriteLotMutation,
  ) {
    writer.name("id")
    // StringAdapter accepts only a non-null String, so id is always written; an id of a1 becomes
    // "id":"a1".
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

/*
 * Serializes UnsubscribeDepositMutation's single connectionId variable as a JSON string.
 * Deserialization always throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.UnsubscribeDepositMutation

object UnsubscribeDepositMutation_VariablesAdapter: Adapter<UnsubscribeDepositMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnsubscribeDepositMutation {
    // This adapter cannot read; each call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnsubscribeDepositMutation,
  ) {
    // The name goes before the value, written into the object the caller has already opened.
    writer.name("connectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.connectionId)
  }
}

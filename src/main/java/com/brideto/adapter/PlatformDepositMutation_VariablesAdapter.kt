/*
 * Writes PlatformDepositMutation's optional lotId variable, and only when one was supplied.
 * Reading variables back always throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.PlatformDepositMutation

object PlatformDepositMutation_VariablesAdapter: Adapter<PlatformDepositMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlatformDepositMutation {
    // Throws unconditionally, so this adapter is used for writing only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlatformDepositMutation,
  ) {
    // Optional.Absent omits the "lotId" key entirely, while Present(null) writes an explicit JSON
    // null through NullableStringAdapter.
    if (value.lotId is Optional.Present) {
      writer.name("lotId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lotId)
    }
  }
}

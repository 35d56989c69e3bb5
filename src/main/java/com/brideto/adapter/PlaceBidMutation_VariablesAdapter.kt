/*
 * Serializes PlaceBidMutation's single bidRequest variable as a nested JSON object. No platform
 * field is written.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.PlaceBidMutation
import com.brideto.type.adapter.BidRequest_InputAdapter

object PlaceBidMutation_VariablesAdapter: Adapter<PlaceBidMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlaceBidMutation {
    // Reading is rejected on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlaceBidMutation,
  ) {
    // obj() wraps the bid request's fields in an object under the "bidRequest" key of the caller's
    // open object.
    writer.name("bidRequest")
    BidRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.bidRequest)
  }
}

/*
 * Writes GetCostBreakdownQuery's four variables in order: lotId, bidAmount, currency and platform.
 * It uses string, long and response adapters and writes no nested objects. Reading variables is
 * refused.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetCostBreakdownQuery
import com.brideto.type.adapter.Currency_ResponseAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetCostBreakdownQuery_VariablesAdapter: Adapter<GetCostBreakdownQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCostBreakdownQuery {
    // Throws whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCostBreakdownQuery,
  ) {
    writer.name("lotId")
    // A non-null String written as a quoted JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.lotId)
    writer.name("bidAmount")
    // LongAdapter writes an unquoted JSON number, so a bidAmount of 2500 becomes "bidAmount":2500.
    LongAdapter.toJson(writer, customScalarAdapters, value.bidAmount)
    writer.name("currency")
    // currency and platform both go through their response adapters.
    Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

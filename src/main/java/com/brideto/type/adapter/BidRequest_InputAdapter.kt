/*
 * Serializes a BidRequest into amountInCents, bidType, currency and lotId fields. The two enums go
 * through BidType_ResponseAdapter and Currency_ResponseAdapter, so they appear as raw strings.
 * fromJson throws because this adapter only writes.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.BidRequest

public object BidRequest_InputAdapter : Adapter<BidRequest> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BidRequest {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BidRequest,
  ) {
    // The Long is written unchanged, with no rounding or scaling here, so 1250 writes
    // "amountInCents":1250. The caller must already hold an open object for these name/value
    // pairs.
    writer.name("amountInCents")
    LongAdapter.toJson(writer, customScalarAdapters, value.amountInCents)
    writer.name("bidType")
    BidType_ResponseAdapter.toJson(writer, customScalarAdapters, value.bidType)
    writer.name("currency")
    Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("lotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.lotId)
  }
}

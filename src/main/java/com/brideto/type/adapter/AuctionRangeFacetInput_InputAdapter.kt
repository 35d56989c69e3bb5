/*
 * Serializes an AuctionRangeFacetInput into identifier, max and min fields inside an object the
 * caller opens. fromJson always throws because this adapter only writes.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AuctionRangeFacetInput

public object AuctionRangeFacetInput_InputAdapter : Adapter<AuctionRangeFacetInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuctionRangeFacetInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuctionRangeFacetInput,
  ) {
    // The fields come out in a fixed order. For example, max 500 and min 100 give the identifier's
    // rawValue, then "max":500, then "min":100. Both bounds are non-null Longs, so both keys are
    // always present.
    writer.name("identifier")
    AuctionRangeFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("max")
    LongAdapter.toJson(writer, customScalarAdapters, value.max)
    writer.name("min")
    LongAdapter.toJson(writer, customScalarAdapters, value.min)
  }
}

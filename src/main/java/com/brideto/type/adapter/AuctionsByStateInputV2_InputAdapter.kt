/*
 * Writes an AuctionsByStateInputV2 as JSON object fields for a GraphQL variable. The fields are
 * scalars plus one enum, so no nested object or list adapters are involved, and fromJson is never
 * usable.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AuctionsByStateInputV2

/**
 * Adapter for the [AuctionsByStateInputV2] input object.
 */
public object AuctionsByStateInputV2_InputAdapter : Adapter<AuctionsByStateInputV2> {
  /**
   * Throws because input objects are never parsed from server output.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuctionsByStateInputV2 {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuctionsByStateInputV2,
  ) {
    // Every field is emitted unconditionally. With no Optional fields, the output always has
    // exactly six keys.
    writer.name("hideZeroLotAuctions")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hideZeroLotAuctions)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("numberOfDays")
    // numberOfDays is sent as a JSON number exactly as held, with no check for zero or negative
    // values.
    LongAdapter.toJson(writer, customScalarAdapters, value.numberOfDays)
    writer.name("pageNumber")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    writer.name("sortBy")
    AuctionsSortingOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortBy)
  }
}

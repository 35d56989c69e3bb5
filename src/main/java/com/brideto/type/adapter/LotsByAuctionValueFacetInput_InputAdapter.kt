/*
 * Serializes a LotsByAuctionValueFacetInput into an identifier string followed by a values string
 * array, for an object the caller has opened. fromJson always throws because this adapter only
 * writes.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotsByAuctionValueFacetInput

public object LotsByAuctionValueFacetInput_InputAdapter : Adapter<LotsByAuctionValueFacetInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotsByAuctionValueFacetInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotsByAuctionValueFacetInput,
  ) {
    // The identifier comes out as LotsByAuctionFacetName's rawValue. The values list is written in
    // order, even when empty, so two values give a two-element array and none give [].
    writer.name("identifier")
    LotsByAuctionFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("values")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
  }
}

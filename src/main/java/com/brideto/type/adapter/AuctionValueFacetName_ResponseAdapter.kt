/*
 * Reads and writes AuctionValueFacetName as a plain JSON string. Incoming text goes through
 * safeValueOf, and outgoing values emit rawValue, which AuctionValueFacetInput_InputAdapter relies
 * on for identifier.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AuctionValueFacetName

public object AuctionValueFacetName_ResponseAdapter : Adapter<AuctionValueFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuctionValueFacetName {
    // Reading a JSON null throws at the !! before any enum lookup.
    val rawValue = reader.nextString()!!
    return AuctionValueFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuctionValueFacetName,
  ) {
    writer.value(value.rawValue)
  }
}

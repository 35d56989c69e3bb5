/*
 * Converts AuctionRangeFacetName between the enum and its raw string, the form
 * AuctionRangeFacetInput_InputAdapter writes for its identifier field.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AuctionRangeFacetName

public object AuctionRangeFacetName_ResponseAdapter : Adapter<AuctionRangeFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuctionRangeFacetName {
    // The !! turns a JSON null into a NullPointerException. Any string that is present goes to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return AuctionRangeFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuctionRangeFacetName,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Maps LotsByAuctionFacetName to and from its raw JSON string.
 * LotsByAuctionValueFacetInput_InputAdapter writes its identifier through toJson here.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotsByAuctionFacetName

public object LotsByAuctionFacetName_ResponseAdapter : Adapter<LotsByAuctionFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotsByAuctionFacetName {
    // A JSON null throws a NullPointerException from the !! and never reaches safeValueOf.
    val rawValue = reader.nextString()!!
    return LotsByAuctionFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotsByAuctionFacetName,
  ) {
    writer.value(value.rawValue)
  }
}

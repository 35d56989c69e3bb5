/*
 * Reads an AuctionsSortingOption from a JSON string through safeValueOf and writes it back as its
 * rawValue string. It is the only conversion this object does.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AuctionsSortingOption

public object AuctionsSortingOption_ResponseAdapter : Adapter<AuctionsSortingOption> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuctionsSortingOption {
    // The !! makes a JSON null fail with a NullPointerException rather than returning a sorting
    // option.
    val rawValue = reader.nextString()!!
    return AuctionsSortingOption.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuctionsSortingOption,
  ) {
    writer.value(value.rawValue)
  }
}

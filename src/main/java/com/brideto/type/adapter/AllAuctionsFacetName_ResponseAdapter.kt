/*
 * Converts AllAuctionsFacetName to and from its raw string; unknown strings are mapped by
 * safeValueOf rather than rejected.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AllAuctionsFacetName

public object AllAuctionsFacetName_ResponseAdapter : Adapter<AllAuctionsFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllAuctionsFacetName {
    // The non-null assertion throws a NullPointerException when the JSON value is null.
    val rawValue = reader.nextString()!!
    return AllAuctionsFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllAuctionsFacetName,
  ) {
    // The raw value is written, so writing a value and then reading it back yields the same
    // constant.
    writer.value(value.rawValue)
  }
}

/*
 * Converts an Auctioneer enum to and from its JSON string. fromJson looks the text up with
 * safeValueOf, and toJson emits rawValue.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.Auctioneer

public object Auctioneer_ResponseAdapter : Adapter<Auctioneer> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Auctioneer {
    // A null token throws a NullPointerException here through the !! instead of producing an
    // Auctioneer.
    val rawValue = reader.nextString()!!
    return Auctioneer.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Auctioneer,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Maps MinimumBidAmountMet to and from JSON: one JSON string is read through the enum's
 * safeValueOf on the way in, and the rawValue is written as a single value on the way out.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.MinimumBidAmountMet

public object MinimumBidAmountMet_ResponseAdapter : Adapter<MinimumBidAmountMet> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MinimumBidAmountMet {
    // The token must be a non-null string; a JSON null makes the !! throw before safeValueOf is
    // reached.
    val rawValue = reader.nextString()!!
    return MinimumBidAmountMet.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MinimumBidAmountMet,
  ) {
    writer.value(value.rawValue)
  }
}

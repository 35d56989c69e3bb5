/*
 * Turns a JSON string into a BidStatus via safeValueOf and writes a BidStatus back as its rawValue
 * string.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.BidStatus

public object BidStatus_ResponseAdapter : Adapter<BidStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BidStatus {
    // If the token is a JSON null, the !! throws a NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return BidStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BidStatus,
  ) {
    writer.value(value.rawValue)
  }
}

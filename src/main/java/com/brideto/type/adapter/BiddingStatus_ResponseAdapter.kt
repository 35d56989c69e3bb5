/*
 * Maps BiddingStatus to and from its raw JSON string. Reading goes through safeValueOf, and
 * writing emits rawValue.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.BiddingStatus

public object BiddingStatus_ResponseAdapter : Adapter<BiddingStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BiddingStatus {
    // The !! rejects a JSON null with a NullPointerException, so only present strings are looked
    // up.
    val rawValue = reader.nextString()!!
    return BiddingStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BiddingStatus,
  ) {
    writer.value(value.rawValue)
  }
}

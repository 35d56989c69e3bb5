/*
 * Reads a BidType from its JSON string with safeValueOf and writes its rawValue.
 * BidRequest_InputAdapter uses this for its bidType field.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.BidType

public object BidType_ResponseAdapter : Adapter<BidType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BidType {
    // A JSON null stops here with a NullPointerException from the !!.
    val rawValue = reader.nextString()!!
    return BidType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BidType,
  ) {
    writer.value(value.rawValue)
  }
}

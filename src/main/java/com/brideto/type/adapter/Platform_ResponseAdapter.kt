/*
 * Platform's JSON adapter maps a string it reads through safeValueOf, and a write emits rawValue;
 * SpotLightAuctionDisplayIdsInput_InputAdapter writes its platform field through this object.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.Platform

public object Platform_ResponseAdapter : Adapter<Platform> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Platform {
    // The !! turns a JSON null into a NullPointerException.
    val rawValue = reader.nextString()!!
    return Platform.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Platform,
  ) {
    writer.value(value.rawValue)
  }
}

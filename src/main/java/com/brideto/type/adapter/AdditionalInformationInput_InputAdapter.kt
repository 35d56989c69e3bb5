/*
 * Writes an AdditionalInformationInput as JSON fields; it can only be sent, never read back.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AdditionalInformationInput

public object AdditionalInformationInput_InputAdapter : Adapter<AdditionalInformationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdditionalInformationInput {
    // Input types only travel to the server, so reading one from a response is treated as an
    // error.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdditionalInformationInput,
  ) {
    // The fields are written in the order auctionId, locale, platform. Each value goes through its
    // own adapter: both strings through StringAdapter, and the platform enum through its response
    // adapter, which writes its raw value.
    writer.name("auctionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.auctionId)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

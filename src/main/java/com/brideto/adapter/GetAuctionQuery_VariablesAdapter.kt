package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.brideto.GetAuctionQuery
import com.brideto.type.adapter.Platform_ResponseAdapter

/**
 * Turns the query's variables into a JSON object and cannot read them back.
 */
object GetAuctionQuery_VariablesAdapter: Adapter<GetAuctionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAuctionQuery {
    // Every call throws, so this adapter can only write.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAuctionQuery,
  ) {
    // `Optional.Absent` leaves the key out of the output entirely. A `Present(null)` value still
    // writes "auctionId": null.
    if(value.auctionId is Optional.Present) {
      writer.name("auctionId")
      StringAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.auctionId as Optional.Present<String?>)
    }

    // This follows the same present/absent rule as `auctionId`, using the prebuilt nullable string
    // adapter.
    if(value.auctionDisplayId is Optional.Present) {
      writer.name("auctionDisplayId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.auctionDisplayId as Optional.Present<String?>)
    }

    // `locale` and `platform` are not optional, so they are always written.
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)

    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

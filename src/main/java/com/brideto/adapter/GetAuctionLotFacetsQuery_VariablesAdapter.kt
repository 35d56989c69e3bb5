/*
 * Writes GetAuctionLotFacetsQuery's variables, request followed by platform, into an object the
 * caller has opened; reading them back throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetAuctionLotFacetsQuery
import com.brideto.type.adapter.LotAuctionFacetsInput_InputAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetAuctionLotFacetsQuery_VariablesAdapter: Adapter<GetAuctionLotFacetsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAuctionLotFacetsQuery {
    // Every parse attempt fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAuctionLotFacetsQuery,
  ) {
    writer.name("request")
    // obj() opens and closes a nested object around the request's fields, which
    // LotAuctionFacetsInput_InputAdapter writes.
    LotAuctionFacetsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
    writer.name("platform")
    // Written after request; key order follows the order of these calls.
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

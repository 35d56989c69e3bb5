/*
 * Writes GetAuctionFacetsQuery's four variables in a fixed order: locale, platform, type and
 * inputs. It mixes a plain string, two types serialized through their response adapters and a list
 * of input objects. Parsing variables is not supported.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetAuctionFacetsQuery
import com.brideto.type.adapter.AuctionValueFacetInput_InputAdapter
import com.brideto.type.adapter.BiddingStatus_ResponseAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetAuctionFacetsQuery_VariablesAdapter: Adapter<GetAuctionFacetsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAuctionFacetsQuery {
    // Throws unconditionally; this adapter only serializes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAuctionFacetsQuery,
  ) {
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("platform")
    // platform and type are written through their response adapters, so these values share one
    // serialization for requests and responses.
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("type")
    BiddingStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("inputs")
    // list() wraps the values in a JSON array and obj() puts each element in its own object; an
    // empty list gives "inputs":[].
    AuctionValueFacetInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.inputs)
  }
}

/*
 * Turns an AllAuctionsInput into the fields of a JSON object that a GraphQL request sends as a
 * variable. It only writes and never reads. toJson emits each field as a name followed by its
 * value. Lists go through list() wrappers and nested input objects through obj() wrappers of their
 * own adapters. The caller must already have opened the enclosing JSON object and must close it
 * afterwards.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AllAuctionsInput

/**
 * Adapter for the [AllAuctionsInput] input object.
 */
public object AllAuctionsInput_InputAdapter : Adapter<AllAuctionsInput> {
  /**
   * Reading is refused with IllegalStateException, because an input object only travels from
   * client to server.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllAuctionsInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllAuctionsInput,
  ) {
    // Each writer.name call must come directly before its value. The key string is the exact field
    // name the server sees, so renaming it changes the request.
    writer.name("biddingStatuses")
    BiddingStatus_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.biddingStatuses)
    writer.name("facets")
    // obj() wraps every facet in its own begin/end object pair, because the facet adapter writes
    // only fields. list() adds the surrounding array, so an empty list is sent as [].
    AllAuctionsFacet_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.facets)
    writer.name("hideZeroLotAuctions")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hideZeroLotAuctions)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("pageNumber")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    writer.name("rangeFacets")
    AuctionRangeFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.rangeFacets)
    writer.name("sortBy")
    AuctionsSortingOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortBy)
  }
}

/*
 * Serializes HighlightedLotsInputV2 as a list of auction display ids, a locale string, and a page
 * number and page size as Longs. These are written as bare fields into an object the caller opens,
 * and fromJson always throws.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.HighlightedLotsInputV2

public object HighlightedLotsInputV2_InputAdapter : Adapter<HighlightedLotsInputV2> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HighlightedLotsInputV2 {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HighlightedLotsInputV2,
  ) {
    // Every field is written even when its list is empty. For example, no ids, page 1 and size 20
    // give "auctionDisplayIds":[], then locale, then "pageNumber":1,"pageSize":20. No range check
    // is made on the page values here.
    writer.name("auctionDisplayIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.auctionDisplayIds)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("pageNumber")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)
  }
}

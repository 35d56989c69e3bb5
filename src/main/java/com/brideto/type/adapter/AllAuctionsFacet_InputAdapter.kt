/*
 * Serializes an AllAuctionsFacet input, the facet's name and its string values, for sending to the
 * server; reading one back always throws.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AllAuctionsFacet

public object AllAuctionsFacet_InputAdapter : Adapter<AllAuctionsFacet> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllAuctionsFacet {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllAuctionsFacet,
  ) {
    writer.name("identifier")
    // The name is written through the facet-name adapter, so the JSON holds its raw string.
    AllAuctionsFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("values")
    // The values are written as a JSON array of strings; an empty list gives [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
  }
}

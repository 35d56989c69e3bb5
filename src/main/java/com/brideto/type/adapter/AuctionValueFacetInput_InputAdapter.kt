/*
 * Writes an AuctionValueFacetInput as a filters string array followed by an identifier string,
 * with no object braces of its own. fromJson throws an IllegalStateException, so this adapter
 * cannot parse a response.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AuctionValueFacetInput

public object AuctionValueFacetInput_InputAdapter : Adapter<AuctionValueFacetInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuctionValueFacetInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuctionValueFacetInput,
  ) {
    writer.name("filters")
    // The list is written unconditionally, so an empty filters list still produces the key with
    // []. Two filters "a" and "b" give "filters":["a","b"].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.filters)
    writer.name("identifier")
    AuctionValueFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
  }
}

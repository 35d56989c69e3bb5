/*
 * Writes a LotAuctionFacetsInput as the fields of a JSON request object. It picks an auction by
 * display id and sends the current range and value filters plus lists of requested facet names.
 * Six fields are written every time. valueFilterResultSize alone is Optional and is emitted only
 * when present, so the output has six or seven keys.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotAuctionFacetsInput

/**
 * Adapter for the [LotAuctionFacetsInput] input object.
 */
public object LotAuctionFacetsInput_InputAdapter : Adapter<LotAuctionFacetsInput> {
  /**
   * Throws IllegalStateException, because inputs are never read back.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotAuctionFacetsInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotAuctionFacetsInput,
  ) {
    writer.name("auctionDisplayId")
    StringAdapter.toJson(writer, customScalarAdapters, value.auctionDisplayId)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("rangeFacetInputs")
    LotRangeFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.rangeFacetInputs)
    writer.name("requestedRangeFacetInputs")
    // Requested names are plain enum values, so list() alone suffices and no obj() wrapper is
    // needed.
    LotRangeFacetName_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.requestedRangeFacetInputs)
    writer.name("requestedValueFacetInputs")
    LotValueFacetName_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.requestedValueFacetInputs)
    writer.name("valueFacetInputs")
    LotValueFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.valueFacetInputs)
    // Absent skips both key and value, so the server sees no field at all. Present(null) still
    // writes the key with JSON null, and Present(5) writes 5.
    if (value.valueFilterResultSize is Optional.Present) {
      writer.name("valueFilterResultSize")
      // present() unwraps the Optional.Present before NullableIntAdapter writes the Int or null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.valueFilterResultSize)
    }
  }
}

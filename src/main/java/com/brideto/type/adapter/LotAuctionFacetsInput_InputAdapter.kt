package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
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
   * Fails because this type is never decoded from a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotAuctionFacetsInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The caller must have opened the JSON object already; only the keys and values are written
   * here.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotAuctionFacetsInput,
  ) {
    writer.name("auctionDisplayId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.auctionDisplayId)
    writer.name("locale")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("rangeFacetInputs")
    Adapters._list(Adapters._obj(LotRangeFacetInput_InputAdapter)).toJson(writer,
        customScalarAdapters, value.rangeFacetInputs)
    writer.name("requestedRangeFacetInputs")
    // The requested facet names are plain enum values, unlike the facet inputs beside them, which
    // are nested objects via _obj.
    Adapters._list(LotRangeFacetName_ResponseAdapter).toJson(writer, customScalarAdapters,
        value.requestedRangeFacetInputs)
    writer.name("requestedValueFacetInputs")
    Adapters._list(LotValueFacetName_ResponseAdapter).toJson(writer, customScalarAdapters,
        value.requestedValueFacetInputs)
    writer.name("valueFacetInputs")
    Adapters._list(Adapters._obj(LotValueFacetInput_InputAdapter)).toJson(writer,
        customScalarAdapters, value.valueFacetInputs)
    // Absent leaves the key out entirely so the server applies its default; Present(null) writes
    // an explicit JSON null, which is a different request.
    if (value.valueFilterResultSize is Optional.Present) {
      writer.name("valueFilterResultSize")
      Adapters._present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters,
          value.valueFilterResultSize)
    }
  }
}

package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.GroupFacetsInput

/**
 * Adapter for the [GroupFacetsInput] input object.
 */
public object GroupFacetsInput_InputAdapter : Adapter<GroupFacetsInput> {
  /**
   * Deserializing an input type is a misuse, so it fails fast.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupFacetsInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Carries no pageNumber, pageSize or sortBy; only the filters and the locale are written.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GroupFacetsInput,
  ) {
    writer.name("biddingStatuses")
    Adapters._list(BiddingStatus_ResponseAdapter).toJson(writer, customScalarAdapters,
        value.biddingStatuses)
    writer.name("locale")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("rangeFacetInputs")
    Adapters._list(Adapters._obj(GroupRangeFacetInput_InputAdapter)).toJson(writer,
        customScalarAdapters, value.rangeFacetInputs)
    writer.name("valueFacetInputs")
    // An empty list is still written as [] because the field is required rather than Optional.
    Adapters._list(Adapters._obj(GroupValueFacetInput_InputAdapter)).toJson(writer,
        customScalarAdapters, value.valueFacetInputs)
  }
}

/*
 * Turns a GroupFacetsInput into the fields of a JSON request object: bidding statuses, a locale,
 * and range and value facet filters for groups. Unlike the paged inputs, it carries no page or
 * sort fields.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.GroupFacetsInput

/**
 * Adapter for the [GroupFacetsInput] input object.
 */
public object GroupFacetsInput_InputAdapter : Adapter<GroupFacetsInput> {
  /**
   * Always throws, because this adapter only serializes.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupFacetsInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GroupFacetsInput,
  ) {
    writer.name("biddingStatuses")
    BiddingStatus_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.biddingStatuses)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("rangeFacetInputs")
    // Each facet element is wrapped in obj(), so its fields land inside their own braces within
    // the array.
    GroupRangeFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.rangeFacetInputs)
    writer.name("valueFacetInputs")
    // An empty list is written as an empty array rather than omitted.
    GroupValueFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.valueFacetInputs)
  }
}

/*
 * Writes an AllGroupsInput as the fields of a JSON variable object for a GraphQL request, using
 * the same name-then-value order. Nested facet objects and enum lists are handed to other
 * adapters, and reading back is never supported.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AllGroupsInput

/**
 * Adapter for the [AllGroupsInput] input object.
 */
public object AllGroupsInput_InputAdapter : Adapter<AllGroupsInput> {
  /**
   * Always throws, since this type is only serialized outward.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGroupsInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllGroupsInput,
  ) {
    // list() writes an array of enum values with one element per status and no wrapping object.
    writer.name("biddingStatuses")
    BiddingStatus_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.biddingStatuses)
    writer.name("facets")
    AllGroupsFacet_InputAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.facets)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("pageNumber")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    writer.name("rangeFacets")
    // GroupRangeFacetInput needs obj() because its adapter emits fields only, and this adapter
    // supplies no braces for it.
    GroupRangeFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.rangeFacets)
    // Every field, sortBy included, is written unconditionally because none of them is Optional
    // here.
    writer.name("sortBy")
    GroupsSortingOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortBy)
  }
}

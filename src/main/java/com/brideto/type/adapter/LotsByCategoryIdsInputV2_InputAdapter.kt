/*
 * Writes a LotsByCategoryIdsInputV2 as the fields of a JSON request object for a paged lot listing
 * across several categories. It sends category ids, category level, locale, paging, sort order,
 * and range and value facet filters. Every field is written unconditionally by delegating to
 * scalar, enum, list or object adapters.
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
import com.brideto.type.LotsByCategoryIdsInputV2

/**
 * Adapter for the [LotsByCategoryIdsInputV2] input object.
 */
public object LotsByCategoryIdsInputV2_InputAdapter : Adapter<LotsByCategoryIdsInputV2> {
  /**
   * Throws, because there is no parsing path for this input.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotsByCategoryIdsInputV2 {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotsByCategoryIdsInputV2,
  ) {
    writer.name("categories")
    // StringAdapter.list() writes the ids as a JSON array of strings, so an empty list becomes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.categories)
    writer.name("categoryLevel")
    CategoryLevel_ResponseAdapter.toJson(writer, customScalarAdapters, value.categoryLevel)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("pageNumber")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    writer.name("rangeFacets")
    LotRangeFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.rangeFacets)
    writer.name("sortBy")
    LotsSortingOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortBy)
    writer.name("valueFacets")
    // Value facets use LotsByCategoryIdsFacet_InputAdapter rather than the lot value facet adapter
    // used in the facet inputs, and obj() gives each element its own braces.
    LotsByCategoryIdsFacet_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.valueFacets)
  }
}

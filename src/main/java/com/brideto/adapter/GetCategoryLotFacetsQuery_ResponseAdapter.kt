/*
 * Converts the JSON of the category lot facets query into GetCategoryLotFacetsQuery.Data and back.
 * Data reads the "facets" key and passes its object to Facets through a buffered object wrapper.
 * Facets reads __typename in a first pass, then rewinds and lets FacetsImpl_ResponseAdapter.Facets
 * read the same object again to fill the facets field. That second pass depends on the buffering
 * set up in Data.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.obj
import com.brideto.GetCategoryLotFacetsQuery


object GetCategoryLotFacetsQuery_ResponseAdapter {
  object Facets : com.apollographql.apollo3.api.Adapter<GetCategoryLotFacetsQuery.Facets> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetCategoryLotFacetsQuery.Facets {
      var __typename: kotlin.String? = null
      // Only index 0 ("__typename") is kept, and a repeated key overwrites the earlier value; any
      // other selectName result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      val Facets = com.brideto.fragment.FacetsImpl_ResponseAdapter.Facets.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, the !! throws a NullPointerException instead of returning a
      // partial Facets.
      return GetCategoryLotFacetsQuery.Facets(
          __typename = __typename!!,
          facets = Facets
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetCategoryLotFacetsQuery.Facets) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields go into the same object that
      // already holds __typename.
      com.brideto.fragment.FacetsImpl_ResponseAdapter.Facets.toJson(writer, customScalarAdapters, value.facets)
    }
  }

  object Data : com.apollographql.apollo3.api.Adapter<GetCategoryLotFacetsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "facets"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetCategoryLotFacetsQuery.Data {
      var facets: GetCategoryLotFacetsQuery.Facets? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that the rewind inside Facets.fromJson can
          // replay it.
          0 -> facets = Facets.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCategoryLotFacetsQuery.Data(
          facets = facets!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetCategoryLotFacetsQuery.Data) {
      writer.name("facets")
      Facets.obj(true).toJson(writer, customScalarAdapters, value.facets)
    }
  }
}

/*
 * Converts the auction facets query response between JSON and typed objects across four nested
 * levels. Data holds one required facets object. Facets holds two arrays: applied value facets,
 * whose filters are plain strings, and value facets, whose filters are objects with a count, a
 * value and a name. Each adapter reads names in a loop until selectName gives an index outside its
 * own list, while list() and obj() wrap inner adapters so arrays and object braces are handled for
 * them. toJson walks the same tree, writing every field name before its value.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.GetAuctionFacetsQuery
import com.brideto.type.AuctionValueFacetName
import com.brideto.type.adapter.AuctionValueFacetName_ResponseAdapter

object GetAuctionFacetsQuery_ResponseAdapter {
  object Data : Adapter<GetAuctionFacetsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionFacetsQuery.Data {
      var _facets: GetAuctionFacetsQuery.Facets? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Facets is read through obj() so the nested object's braces are consumed around its
          // fields.
          0 -> _facets = Facets.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAuctionFacetsQuery.Data(
        facets = _facets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionFacetsQuery.Data
    ) {
      writer.name("facets")
          Facets.obj().toJson(writer, customScalarAdapters, value.facets)

    }

    val RESPONSE_NAMES: List<String> = listOf("facets")
  }

  object Facets : Adapter<GetAuctionFacetsQuery.Facets> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionFacetsQuery.Facets {
      var _appliedValueFacets: List<GetAuctionFacetsQuery.AppliedValueFacet>? = null
      var _valueFacets: List<GetAuctionFacetsQuery.ValueFacet>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().list() reads an array of objects; an empty JSON array gives an empty list, which
          // passes the !! check below, while a missing name does not.
          0 -> _appliedValueFacets = AppliedValueFacet.obj().list().fromJson(reader,
              customScalarAdapters)
          1 -> _valueFacets = ValueFacet.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both arrays are required, so a response lacking valueFacets throws a NullPointerException
      // here even when appliedValueFacets was read.
      return GetAuctionFacetsQuery.Facets(
        appliedValueFacets = _appliedValueFacets!!,
        valueFacets = _valueFacets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionFacetsQuery.Facets
    ) {
      writer.name("appliedValueFacets")
          AppliedValueFacet.obj().list().toJson(writer, customScalarAdapters,
          value.appliedValueFacets)
      writer.name("valueFacets")
          ValueFacet.obj().list().toJson(writer, customScalarAdapters,
          value.valueFacets)

    }

    val RESPONSE_NAMES: List<String> = listOf("appliedValueFacets", "valueFacets")
  }

  object AppliedValueFacet : Adapter<GetAuctionFacetsQuery.AppliedValueFacet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionFacetsQuery.AppliedValueFacet {
      var _filters: List<String>? = null
      var _identifier: AuctionValueFacetName? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Applied facet filters are plain strings, unlike the Filter objects used by ValueFacet
          // below.
          0 -> _filters = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // The identifier uses the same AuctionValueFacetName adapter as ValueFacet, so both
          // kinds of facet share one set of identifiers.
          1 -> _identifier = AuctionValueFacetName_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAuctionFacetsQuery.AppliedValueFacet(
        filters = _filters!!,
        identifier = _identifier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionFacetsQuery.AppliedValueFacet
    ) {
      writer.name("filters")
          StringAdapter.list().toJson(writer, customScalarAdapters, value.filters)
      writer.name("identifier")
          AuctionValueFacetName_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.identifier)

    }

    val RESPONSE_NAMES: List<String> = listOf("filters", "identifier")
  }

  object ValueFacet : Adapter<GetAuctionFacetsQuery.ValueFacet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionFacetsQuery.ValueFacet {
      var _filters: List<GetAuctionFacetsQuery.Filter>? = null
      var _identifier: AuctionValueFacetName? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is a full Filter object, giving a count alongside each filter's value and
          // name.
          0 -> _filters = Filter.obj().list().fromJson(reader,
              customScalarAdapters)
          1 -> _identifier = AuctionValueFacetName_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAuctionFacetsQuery.ValueFacet(
        filters = _filters!!,
        identifier = _identifier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionFacetsQuery.ValueFacet
    ) {
      writer.name("filters")
          Filter.obj().list().toJson(writer, customScalarAdapters,
          value.filters)
      writer.name("identifier")
          AuctionValueFacetName_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.identifier)

    }

    val RESPONSE_NAMES: List<String> = listOf("filters", "identifier")
  }

  /**
   * Holds one entry of a value facet: a required Long count and two required strings.
   */
  object Filter : Adapter<GetAuctionFacetsQuery.Filter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionFacetsQuery.Filter {
      // Example: {"count":3,"value":"a","name":"b"} hits indices 0, 1 and 2 in turn and yields
      // Filter(count = 3, value = "a", name = "b"); the order of names in the JSON does not matter
      // because each is matched by index.
      var _count: Long? = null
      var _value: String? = null
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _count = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAuctionFacetsQuery.Filter(
        count = _count!!,
        value = _value!!,
        name = _name!!
      )
    }

    /**
     * Fields are always written in this fixed order, whatever order they were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionFacetsQuery.Filter
    ) {
      writer.name("count")
          LongAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("value")
          StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

    }

    /**
     * Positions 0, 1 and 2 line up with the count, value and name branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("count", "value", "name")
  }
}

/*
 * Converts the JSON response of the group-facets query into typed objects and back again. Data
 * reads one "facets" object through Facets, which reads four arrays, and it hands each element to
 * the matching nested adapter. ValueFacet then passes its filters on to Filter, and identifiers go
 * through the GroupValueFacetName and GroupRangeFacetName response adapters. Each fromJson matches
 * field names against its RESPONSE_NAMES, keeps each value in a nullable local and demands every
 * field with !! once the object ends. Each toJson writes the same fields in a fixed order through
 * the same child adapters.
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
import com.brideto.GetGroupFacetsQuery
import com.brideto.type.GroupRangeFacetName
import com.brideto.type.GroupValueFacetName
import com.brideto.type.adapter.GroupRangeFacetName_ResponseAdapter
import com.brideto.type.adapter.GroupValueFacetName_ResponseAdapter

public object GetGroupFacetsQuery_ResponseAdapter {
  public object Data : Adapter<GetGroupFacetsQuery.Data> {
    /**
     * The index of each name in this list is the branch number in fromJson, so reordering the list
     * without renumbering the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("facets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupFacetsQuery.Data {
      var _facets: GetGroupFacetsQuery.Facets? = null

      while(true) {
        // The loop keeps reading while selectName gives an index that has a branch, and it stops
        // at the first index with no branch, which is the else case.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj() wrapper handles the braces around the nested object. If "facets" appears
          // twice, the later value replaces the earlier one.
          0 -> _facets = Facets.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no "facets" field, so a missing
      // field fails here rather than producing a partly built Data.
      return GetGroupFacetsQuery.Data(
        facets = _facets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupFacetsQuery.Data,
    ) {
      // Only the field name and value are written here, because the enclosing obj() wrapper opens
      // and closes the surrounding JSON object.
      writer.name("facets")
      Facets.obj().toJson(writer, customScalarAdapters, value.facets)
    }
  }

  public object Facets : Adapter<GetGroupFacetsQuery.Facets> {
    /**
     * Indices 0 to 3 here match the four when branches below, in alphabetical order.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("appliedRangeFacets", "appliedValueFacets", "rangeFacets", "valueFacets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupFacetsQuery.Facets {
      var _appliedRangeFacets: List<GetGroupFacetsQuery.AppliedRangeFacet>? = null
      var _appliedValueFacets: List<GetGroupFacetsQuery.AppliedValueFacet>? = null
      var _rangeFacets: List<GetGroupFacetsQuery.RangeFacet>? = null
      var _valueFacets: List<GetGroupFacetsQuery.ValueFacet>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and decodes each element with the obj() adapter. An empty
          // array gives an empty list, which passes the !! check below.
          0 -> _appliedRangeFacets = AppliedRangeFacet.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _appliedValueFacets = AppliedValueFacet.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _rangeFacets = RangeFacet.obj().list().fromJson(reader, customScalarAdapters)
          3 -> _valueFacets = ValueFacet.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four lists are required, so a response that lacks any one of them throws here even
      // when the others are present.
      return GetGroupFacetsQuery.Facets(
        appliedRangeFacets = _appliedRangeFacets!!,
        appliedValueFacets = _appliedValueFacets!!,
        rangeFacets = _rangeFacets!!,
        valueFacets = _valueFacets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupFacetsQuery.Facets,
    ) {
      // The fields are written in this fixed order whatever order they were read in, so a round
      // trip can reorder keys but keeps their values.
      writer.name("appliedRangeFacets")
      AppliedRangeFacet.obj().list().toJson(writer, customScalarAdapters, value.appliedRangeFacets)

      writer.name("appliedValueFacets")
      AppliedValueFacet.obj().list().toJson(writer, customScalarAdapters, value.appliedValueFacets)

      writer.name("rangeFacets")
      RangeFacet.obj().list().toJson(writer, customScalarAdapters, value.rangeFacets)

      writer.name("valueFacets")
      ValueFacet.obj().list().toJson(writer, customScalarAdapters, value.valueFacets)
    }
  }

  public object ValueFacet : Adapter<GetGroupFacetsQuery.ValueFacet> {
    /**
     * These facets hold full Filter objects, while AppliedValueFacet holds only plain strings for
     * the same field name.
     */
    public val RESPONSE_NAMES: List<String> = listOf("filters", "identifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupFacetsQuery.ValueFacet {
      var _filters: List<GetGroupFacetsQuery.Filter>? = null
      var _identifier: GroupValueFacetName? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is a JSON object, so Filter is wrapped with obj() before list().
          0 -> _filters =
              Filter.obj().list().fromJson(reader,
              customScalarAdapters)
          1 -> _identifier =
              GroupValueFacetName_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetGroupFacetsQuery.ValueFacet(
        filters = _filters!!,
        identifier = _identifier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupFacetsQuery.ValueFacet,
    ) {
      writer.name("filters")
      Filter.obj().list().toJson(writer,
          customScalarAdapters, value.filters)
      writer.name("identifier")
      GroupValueFacetName_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.identifier)
    }
  }

  public object Filter : Adapter<GetGroupFacetsQuery.Filter> {
    /**
     * The order is count, value, name, so index 1 is "value" and index 2 is "name". Keep the
     * branches below in step with this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("count", "value", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupFacetsQuery.Filter {
      var _count: Long? = null
      var _value: String? = null
      var _name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The count is read as a Long, so a value that is not an integer fails inside
          // LongAdapter.
          0 -> _count =
              LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value =
              StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"name":"a","count":3} never sets _value, so value = _value!! throws even
      // though the other two fields were read.
      return GetGroupFacetsQuery.Filter(
        count = _count!!,
        value = _value!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupFacetsQuery.Filter,
    ) {
      writer.name("count")
      LongAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object RangeFacet : Adapter<GetGroupFacetsQuery.RangeFacet> {
    /**
     * The bounds are read as Longs. Nothing here checks that min is at most max, so whatever the
     * server sends is kept.
     */
    public val RESPONSE_NAMES: List<String> = listOf("identifier", "max", "min")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupFacetsQuery.RangeFacet {
      var _identifier: GroupRangeFacetName? = null
      var _max: Long? = null
      var _min: Long? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The identifier is decoded by the enum's own response adapter rather than
          // StringAdapter, so the value comes back as a GroupRangeFacetName.
          0 -> _identifier =
              GroupRangeFacetName_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _max =
              LongAdapter.fromJson(reader, customScalarAdapters)
          2 -> _min =
              LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetGroupFacetsQuery.RangeFacet(
        identifier = _identifier!!,
        max = _max!!,
        min = _min!!
      )
    }

    /**
     * The output order identifier, max, min matches RESPONSE_NAMES, though fromJson does not
     * depend on that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupFacetsQuery.RangeFacet,
    ) {
      writer.name("identifier")
      GroupRangeFacetName_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.identifier)
      writer.name("max")
      LongAdapter.toJson(writer, customScalarAdapters, value.max)
      writer.name("min")
      LongAdapter.toJson(writer, customScalarAdapters, value.min)
    }
  }

  public object AppliedRangeFacet : Adapter<GetGroupFacetsQuery.AppliedRangeFacet> {
    /**
     * This has the same fields and logic as RangeFacet but builds a distinct type, so a change to
     * one adapter does not carry over to the other.
     */
    public val RESPONSE_NAMES: List<String> = listOf("identifier", "max", "min")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupFacetsQuery.AppliedRangeFacet {
      var _identifier: GroupRangeFacetName? = null
      var _max: Long? = null
      var _min: Long? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _identifier =
              GroupRangeFacetName_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _max =
              LongAdapter.fromJson(reader, customScalarAdapters)
          2 -> _min =
              LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields must be present, as in RangeFacet. Missing min or max throws a
      // NullPointerException.
      return GetGroupFacetsQuery.AppliedRangeFacet(
        identifier = _identifier!!,
        max = _max!!,
        min = _min!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupFacetsQuery.AppliedRangeFacet,
    ) {
      writer.name("identifier")
      GroupRangeFacetName_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.identifier)
      writer.name("max")
      LongAdapter.toJson(writer, customScalarAdapters, value.max)
      writer.name("min")
      LongAdapter.toJson(writer, customScalarAdapters, value.min)
    }
  }

  public object AppliedValueFacet : Adapter<GetGroupFacetsQuery.AppliedValueFacet> {
    public val RESPONSE_NAMES: List<String> = listOf("filters", "identifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupFacetsQuery.AppliedValueFacet {
      // Unlike ValueFacet, filters here is a list of bare strings rather than Filter objects.
      var _filters: List<String>? = null
      var _identifier: GroupValueFacetName? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The elements are scalars, so StringAdapter is listed directly with no obj() wrapper. A
          // non-string element fails inside StringAdapter.
          0 -> _filters =
              StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          1 -> _identifier =
              GroupValueFacetName_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetGroupFacetsQuery.AppliedValueFacet(
        filters = _filters!!,
        identifier = _identifier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupFacetsQuery.AppliedValueFacet,
    ) {
      writer.name("filters")
      // Writing uses the same list-of-strings adapter as reading, so the array comes back in the
      // shape fromJson expects.
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.filters)
      writer.name("identifier")
      GroupValueFacetName_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.identifier)
    }
  }
}

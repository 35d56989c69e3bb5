/*
 * Converts the Facets fragment between JSON and its Kotlin data classes for Apollo, using one
 * adapter object per nested type. The outer Facets adapter reads four lists and hands each element
 * to a nested adapter. ValueFacet passes its filter list on to Filter, while RangeFacet,
 * AppliedValueFacet and AppliedRangeFacet read scalars and enum names through the
 * LotValueFacetName and LotRangeFacetName adapters. Each fromJson gathers fields into nullable
 * locals in whatever order the keys arrive, then builds the object; each toJson writes keys in one
 * fixed order. The adapters hold no mutable state, and each expects its caller to have opened the
 * enclosing JSON object already.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.type.LotRangeFacetName
import com.brideto.type.LotValueFacetName
import com.brideto.type.adapter.LotRangeFacetName_ResponseAdapter
import com.brideto.type.adapter.LotValueFacetName_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "ObjectPropertyName", "RemoveRedundantQualifierName", "UnusedImport", "RedundantVisibilityModifier", "USELESS_CAST", "CAST_NEVER_SUCCEEDS", "DuplicatedCode", "LocalVariableName", "LocalVariableName")
public object FacetsImpl_ResponseAdapter {
  /**
   * @see [com.brideto.fragment.Facets]
   */
  public object Facets : Adapter<com.brideto.fragment.Facets> {
    /**
     * The position of each name here is the branch number used in fromJson, so reordering these
     * entries without changing the when branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "valueFacets",
      "rangeFacets",
      "appliedValueFacets",
      "appliedRangeFacets",
    )

    /**
     * Reads the members of an object that is already open; keys may come in any order, and a
     * repeated key overwrites the earlier value. A key that never appears leaves its local null,
     * so the matching !! below throws NullPointerException: all four lists are required, though
     * any of them may be empty.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.Facets {
      var _valueFacets: List<com.brideto.fragment.Facets.ValueFacet>? = null
      var _rangeFacets: List<com.brideto.fragment.Facets.RangeFacet>? = null
      var _appliedValueFacets: List<com.brideto.fragment.Facets.AppliedValueFacet>? = null
      var _appliedRangeFacets: List<com.brideto.fragment.Facets.AppliedRangeFacet>? = null
      while (true) {
        // selectName gives the position in RESPONSE_NAMES of the next key, and any result outside
        // 0..3 ends the loop; that is how reading stops at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the element adapter so each array element's braces are opened and closed
          // around it, and list() reads the surrounding JSON array; an empty array yields an empty
          // list.
          0 -> _valueFacets = ValueFacet.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _rangeFacets = RangeFacet.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _appliedValueFacets = AppliedValueFacet.obj().list().fromJson(reader,
              customScalarAdapters)
          3 -> _appliedRangeFacets = AppliedRangeFacet.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The object is built only after the loop, so the order of fields in the JSON has no effect
      // on the result.
      return com.brideto.fragment.Facets(
        valueFacets = _valueFacets!!,
        rangeFacets = _rangeFacets!!,
        appliedValueFacets = _appliedValueFacets!!,
        appliedRangeFacets = _appliedRangeFacets!!
      )
    }

    /**
     * Writes only the four name/value pairs, in RESPONSE_NAMES order. The caller must begin the
     * object before this call and end it afterwards, as the obj() wrapper does for the nested
     * types below.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.brideto.fragment.Facets,
    ) {
      writer.name("valueFacets")
      ValueFacet.obj().list().toJson(writer, customScalarAdapters, value.valueFacets)
      writer.name("rangeFacets")
      RangeFacet.obj().list().toJson(writer, customScalarAdapters, value.rangeFacets)
      writer.name("appliedValueFacets")
      AppliedValueFacet.obj().list().toJson(writer, customScalarAdapters,
          value.appliedValueFacets)
      writer.name("appliedRangeFacets")
      AppliedRangeFacet.obj().list().toJson(writer, customScalarAdapters,
          value.appliedRangeFacets)
    }
  }

  /**
   * @see [com.brideto.fragment.Facets.ValueFacet]
   */
  public object ValueFacet : Adapter<com.brideto.fragment.Facets.ValueFacet> {
    /**
     * ValueFacet has the same key names as AppliedValueFacet, but here filters holds objects with
     * counts rather than plain strings.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "identifier",
      "filters",
    )

    /**
     * Both keys are required. For example, {"identifier": ..., "filters": []} gives a ValueFacet
     * with an empty filter list, while leaving out filters makes the !! below throw.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.Facets.ValueFacet {
      var _identifier: LotValueFacetName? = null
      var _filters: List<com.brideto.fragment.Facets.Filter>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The identifier is read through the LotValueFacetName adapter rather than
          // StringAdapter, so the raw JSON string becomes that type.
          0 -> _identifier = LotValueFacetName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _filters = Filter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.Facets.ValueFacet(
        identifier = _identifier!!,
        filters = _filters!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.brideto.fragment.Facets.ValueFacet,
    ) {
      writer.name("identifier")
      LotValueFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("filters")
      Filter.obj().list().toJson(writer, customScalarAdapters, value.filters)
    }
  }

  /**
   * @see [com.brideto.fragment.Facets.Filter]
   */
  public object Filter : Adapter<com.brideto.fragment.Facets.Filter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "value",
      "count",
    )

    /**
     * Example: {"count": 3, "name": "Red", "value": "red"} is read out of order into Filter(name =
     * "Red", value = "red", count = 3), with count held as a Long.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.Facets.Filter {
      var _name: String? = null
      var _value: String? = null
      var _count: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _count = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.Facets.Filter(
        name = _name!!,
        value = _value!!,
        count = _count!!
      )
    }

    /**
     * Writes name, value and count in that order whatever order they were read in, so a round trip
     * of the example above puts name first.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.brideto.fragment.Facets.Filter,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("count")
      LongAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * @see [com.brideto.fragment.Facets.RangeFacet]
   */
  public object RangeFacet : Adapter<com.brideto.fragment.Facets.RangeFacet> {
    /**
     * The two bounds are whole numbers read through LongAdapter, and each is read independently of
     * the other.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "identifier",
      "min",
      "max",
    )

    /**
     * Follows the same collect-then-build pattern as Facets, and all three keys are required.
     * Example: {"min": 10, "max": 250, "identifier": ...} gives min = 10 and max = 250.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.Facets.RangeFacet {
      var _identifier: LotRangeFacetName? = null
      var _min: Long? = null
      var _max: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _identifier = LotRangeFacetName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _min = LongAdapter.fromJson(reader, customScalarAdapters)
          2 -> _max = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.Facets.RangeFacet(
        identifier = _identifier!!,
        min = _min!!,
        max = _max!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.brideto.fragment.Facets.RangeFacet,
    ) {
      // The identifier goes out through the LotRangeFacetName adapter, which mirrors how fromJson
      // reads it, so written output can be read back by this adapter.
      writer.name("identifier")
      LotRangeFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("min")
      LongAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("max")
      LongAdapter.toJson(writer, customScalarAdapters, value.max)
    }
  }

  /**
   * @see [com.brideto.fragment.Facets.AppliedValueFacet]
   */
  public object AppliedValueFacet : Adapter<com.brideto.fragment.Facets.AppliedValueFacet> {
    /**
     * Unlike ValueFacet, filters here is a list of plain strings and carries no counts.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "identifier",
      "filters",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.Facets.AppliedValueFacet {
      var _identifier: LotValueFacetName? = null
      var _filters: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _identifier = LotValueFacetName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The elements are scalars rather than objects, so StringAdapter.list() is used without
          // an obj() wrapper.
          1 -> _filters = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.Facets.AppliedValueFacet(
        identifier = _identifier!!,
        filters = _filters!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.brideto.fragment.Facets.AppliedValueFacet,
    ) {
      writer.name("identifier")
      LotValueFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("filters")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.filters)
    }
  }

  /**
   * @see [com.brideto.fragment.Facets.AppliedRangeFacet]
   */
  public object AppliedRangeFacet : Adapter<com.brideto.fragment.Facets.AppliedRangeFacet> {
    /**
     * The reading logic matches RangeFacet's key for key, but the two adapters are separate
     * objects, so a change to one does not carry over to the other.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "identifier",
      "min",
      "max",
    )

    /**
     * Keys may come in any order, and a missing identifier, min or max makes the matching !! below
     * throw NullPointerException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.Facets.AppliedRangeFacet {
      var _identifier: LotRangeFacetName? = null
      var _min: Long? = null
      var _max: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _identifier = LotRangeFacetName_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _min = LongAdapter.fromJson(reader, customScalarAdapters)
          2 -> _max = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.Facets.AppliedRangeFacet(
        identifier = _identifier!!,
        min = _min!!,
        max = _max!!
      )
    }

    /**
     * Writes identifier, min and max in RESPONSE_NAMES order inside an object the caller has
     * already opened.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.brideto.fragment.Facets.AppliedRangeFacet,
    ) {
      writer.name("identifier")
      LotRangeFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("min")
      LongAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("max")
      LongAdapter.toJson(writer, customScalarAdapters, value.max)
    }
  }
}

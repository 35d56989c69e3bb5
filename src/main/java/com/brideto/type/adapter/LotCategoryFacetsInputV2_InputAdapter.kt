/*
 * Serializes a LotCategoryFacetsInputV2 into the fields of a JSON request object. It scopes the
 * facets to a category id at a given category level and passes the current filters plus the
 * requested facet names. Seven fields are always written through their own adapters, while
 * valueFilterResultSize is written only when it is Optional.Present. The caller must open the
 * object before toJson and close it afterwards.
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
import com.brideto.type.LotCategoryFacetsInputV2

/**
 * Adapter for the [LotCategoryFacetsInputV2] input object.
 */
public object LotCategoryFacetsInputV2_InputAdapter : Adapter<LotCategoryFacetsInputV2> {
  /**
   * Always fails, because this input type can only be written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotCategoryFacetsInputV2 {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotCategoryFacetsInputV2,
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    writer.name("categoryLevel")
    // categoryLevel is written by the CategoryLevel adapter as a single value, not as a nested
    // object.
    CategoryLevel_ResponseAdapter.toJson(writer, customScalarAdapters, value.categoryLevel)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("rangeFacetInputs")
    LotRangeFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.rangeFacetInputs)
    writer.name("requestedRangeFacetInputs")
    LotRangeFacetName_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.requestedRangeFacetInputs)
    writer.name("requestedValueFacetInputs")
    LotValueFacetName_ResponseAdapter.list().toJson(writer, customScalarAdapters,
        value.requestedValueFacetInputs)
    writer.name("valueFacetInputs")
    LotValueFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.valueFacetInputs)
    // The Present check must also wrap the name call, since writing the name and then skipping the
    // value would leave a key with no value. For example, Absent writes nothing, Present(null)
    // writes null and Present(20) writes 20.
    if (value.valueFilterResultSize is Optional.Present) {
      writer.name("valueFilterResultSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.valueFilterResultSize)
    }
  }
}

/*
 * Serializes GetSubCategoriesQuery's variables, mainCategoryId, locale and platform, into an open
 * JSON object. It cannot deserialize.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetSubCategoriesQuery
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetSubCategoriesQuery_VariablesAdapter: Adapter<GetSubCategoriesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSubCategoriesQuery {
    // Always throws IllegalStateException; this adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSubCategoriesQuery,
  ) {
    // The fields are written in a fixed order, name first and then value. The string variables go
    // through StringAdapter and platform through its own adapter.
    writer.name("mainCategoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.mainCategoryId)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

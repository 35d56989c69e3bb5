/*
 * Serializes GetMainCategoryQuery's three variables in a fixed order: mainCategoryId, locale and
 * platform. Parsing is refused.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetMainCategoryQuery
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetMainCategoryQuery_VariablesAdapter: Adapter<GetMainCategoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMainCategoryQuery {
    // This adapter has no read path; each call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMainCategoryQuery,
  ) {
    // Each variable is written by name and then value. The two string fields go through
    // StringAdapter, and platform goes through Platform_ResponseAdapter.
    writer.name("mainCategoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.mainCategoryId)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

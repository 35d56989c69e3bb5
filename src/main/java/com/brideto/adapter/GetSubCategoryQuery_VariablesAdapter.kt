/*
 * Writes GetSubCategoryQuery's variables, subCategoryId, locale and platform, as JSON fields. Any
 * attempt to read them throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetSubCategoryQuery
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetSubCategoryQuery_VariablesAdapter: Adapter<GetSubCategoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSubCategoryQuery {
    // No read path exists; each call fails instead of returning a query.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSubCategoryQuery,
  ) {
    // subCategoryId and locale are plain JSON strings. Since no object is opened here, the writer
    // must already be positioned inside one.
    writer.name("subCategoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.subCategoryId)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

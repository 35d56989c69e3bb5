/*
 * Turns the variables of GetLotsByCategoriesPagedQuery into JSON, first the request input as a
 * nested object, then the platform value; deserialization is rejected.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetLotsByCategoriesPagedQuery
import com.brideto.type.adapter.LotsByCategoryIdsInputV2_InputAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetLotsByCategoriesPagedQuery_VariablesAdapter: Adapter<GetLotsByCategoriesPagedQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLotsByCategoriesPagedQuery {
    // Reading is unsupported: this always throws rather than building a query from JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLotsByCategoriesPagedQuery,
  ) {
    // The name must come before its value. The obj() wrapper nests the request's fields inside
    // their own braces within the enclosing object.
    writer.name("request")
    LotsByCategoryIdsInputV2_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

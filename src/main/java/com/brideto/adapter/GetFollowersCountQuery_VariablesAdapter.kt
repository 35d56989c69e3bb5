/*
 * Writes GetFollowersCountQuery's displayId, locale and platform as flat fields in that order;
 * parsing variables back is rejected.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetFollowersCountQuery
import com.brideto.type.adapter.Platform_ResponseAdapter

object GetFollowersCountQuery_VariablesAdapter: Adapter<GetFollowersCountQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFollowersCountQuery {
    // Throws unconditionally; the reader is not read.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFollowersCountQuery,
  ) {
    writer.name("displayId")
    // StringAdapter accepts only non-null values, so displayId and locale always appear in the
    // request.
    StringAdapter.toJson(writer, customScalarAdapters, value.displayId)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("platform")
    // platform is written through its response adapter, after the two strings.
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

/*
 * Writes a LotsByIdsInput with a displayIds list, an ids list, a locale and a sort option. All
 * four are written unconditionally and without object braces, and reading is rejected by fromJson.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotsByIdsInput

public object LotsByIdsInput_InputAdapter : Adapter<LotsByIdsInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotsByIdsInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotsByIdsInput,
  ) {
    // Both lists are always written, even if one is empty, so ["L1"] and [] give
    // "displayIds":["L1"],"ids":[]. This adapter does not choose between the two lists or drop
    // either one.
    writer.name("displayIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.displayIds)
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    // sortBy is written through LotsSortingOption_ResponseAdapter and is never skipped.
    writer.name("sortBy")
    LotsSortingOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortBy)
  }
}

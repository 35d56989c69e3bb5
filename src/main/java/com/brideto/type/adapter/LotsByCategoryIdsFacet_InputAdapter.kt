/*
 * Writes a LotsByCategoryIdsFacet as an identifier string and a values string array, with no
 * braces of its own. fromJson throws an IllegalStateException, so the adapter cannot read this
 * type.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.LotsByCategoryIdsFacet

public object LotsByCategoryIdsFacet_InputAdapter : Adapter<LotsByCategoryIdsFacet> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotsByCategoryIdsFacet {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LotsByCategoryIdsFacet,
  ) {
    // The key order is fixed, identifier then values. For example, ids "3" and "7" give
    // "values":["3","7"], and an empty list gives [].
    writer.name("identifier")
    LotsByCategoryIdsFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("values")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
  }
}

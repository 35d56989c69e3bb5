/*
 * Writes an AllGroupsFacet as two JSON fields: identifier as the enum's raw string and values as a
 * string array. Reading is refused with an IllegalStateException.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AllGroupsFacet

public object AllGroupsFacet_InputAdapter : Adapter<AllGroupsFacet> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGroupsFacet {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllGroupsFacet,
  ) {
    // Only name/value pairs are written, so the caller must have opened the enclosing object and
    // must close it afterwards. Each name call has to come before its value, or the pairs shift.
    writer.name("identifier")
    AllGroupsFacetName_ResponseAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("values")
    // An empty list still writes the key with [], and "a","b" gives "values":["a","b"].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
  }
}

/*
 * Converts GroupRangeFacetName between the enum and its raw string.
 * GroupRangeFacetInput_InputAdapter writes it through toJson for its identifier.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.GroupRangeFacetName

public object GroupRangeFacetName_ResponseAdapter : Adapter<GroupRangeFacetName> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupRangeFacetName {
    // The !! turns a JSON null into a NullPointerException. Any other string goes to safeValueOf.
    val rawValue = reader.nextString()!!
    return GroupRangeFacetName.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GroupRangeFacetName,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Converts SaleTerm between the enum and a single JSON value, reading a string through safeValueOf
 * and writing rawValue.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.SaleTerm

public object SaleTerm_ResponseAdapter : Adapter<SaleTerm> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaleTerm {
    // nextString consumes the token; if that token is null, the !! throws a NullPointerException.
    val rawValue = reader.nextString()!!
    return SaleTerm.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaleTerm,
  ) {
    writer.value(value.rawValue)
  }
}

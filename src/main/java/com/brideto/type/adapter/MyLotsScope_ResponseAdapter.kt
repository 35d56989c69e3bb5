/*
 * Turns a JSON string into a MyLotsScope through safeValueOf and writes a MyLotsScope as its
 * rawValue; MyLotsInput_InputAdapter uses the write side for its scope field.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.MyLotsScope

public object MyLotsScope_ResponseAdapter : Adapter<MyLotsScope> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyLotsScope {
    // The !! throws a NullPointerException when the token is a JSON null.
    val rawValue = reader.nextString()!!
    return MyLotsScope.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MyLotsScope,
  ) {
    writer.value(value.rawValue)
  }
}

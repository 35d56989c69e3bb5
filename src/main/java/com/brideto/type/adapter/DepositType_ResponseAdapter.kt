/*
 * Reads a DepositType from its JSON string with safeValueOf and writes it back as rawValue.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.DepositType

public object DepositType_ResponseAdapter : Adapter<DepositType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DepositType {
    // A JSON null makes the !! throw a NullPointerException instead of returning a DepositType.
    val rawValue = reader.nextString()!!
    return DepositType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DepositType,
  ) {
    writer.value(value.rawValue)
  }
}

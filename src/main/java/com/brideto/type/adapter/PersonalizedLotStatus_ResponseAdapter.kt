/*
 * Reads and writes PersonalizedLotStatus as a single JSON value: the incoming string goes through
 * safeValueOf, and the outgoing value is the enum's rawValue.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.PersonalizedLotStatus

public object PersonalizedLotStatus_ResponseAdapter : Adapter<PersonalizedLotStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizedLotStatus {
    // A null status in a response ends the read with a NullPointerException at the !! instead of
    // returning a value.
    val rawValue = reader.nextString()!!
    return PersonalizedLotStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PersonalizedLotStatus,
  ) {
    writer.value(value.rawValue)
  }
}

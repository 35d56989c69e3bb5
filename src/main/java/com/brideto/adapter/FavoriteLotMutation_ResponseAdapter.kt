/*
 * Reads and writes the mutation's response, an object holding one boolean under the name result;
 * fromJson loops over names until selectName returns something other than 0, and toJson writes the
 * name followed by the boolean.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.FavoriteLotMutation

object FavoriteLotMutation_ResponseAdapter {
  object Data : Adapter<FavoriteLotMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteLotMutation.Data {
      var _result: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _result = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing result leaves _result null, so the !! throws rather than defaulting to false.
      return FavoriteLotMutation.Data(
        result = _result!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FavoriteLotMutation.Data
    ) {
      writer.name("result")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.result)

    }

    val RESPONSE_NAMES: List<String> = listOf("result")
  }
}

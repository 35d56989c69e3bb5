/*
 * Reads and writes the response of UnfavoriteLotMutation, whose only field is the Boolean under
 * the JSON key "result" rather than a key named after the mutation. fromJson loops until that name
 * no longer matches and then requires the value, while toJson writes the single pair into the
 * caller's object.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.UnfavoriteLotMutation

object UnfavoriteLotMutation_ResponseAdapter {

    /**
     * Maps the JSON response for `UnfavoriteLotMutation` to the Kotlin data class `Data`.
     */
    object Data : Adapter<UnfavoriteLotMutation.Data> {
        val RESPONSE_NAMES = listOf<String>(
                "result"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavoriteLotMutation.Data {
            var _result: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _result = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // !! throws a NullPointerException when result was missing or null, so a response
            // without it fails here.
            return UnfavoriteLotMutation.Data(
                    result = _result!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavoriteLotMutation.Data) {
            writer.name("result")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.result)
        }
    }
}

/*
 * Reads and writes the response of PlaceBidMutation, whose Data holds the single Boolean placeBid.
 * fromJson loops until selectName stops matching the one known name, then requires the value, and
 * toJson writes that one field without the enclosing braces.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.PlaceBidMutation

object PlaceBidMutation_ResponseAdapter {

    /**
     * Maps the JSON response for `PlaceBidMutation` to the Kotlin data class `Data`.
     */
    object Data : Adapter<PlaceBidMutation.Data> {
        val RESPONSE_NAMES = listOf<String>(
                "placeBid"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceBidMutation.Data {
            var _placeBid: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _placeBid = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // !! throws when placeBid was missing or null, so an absent result is an error rather
            // than being read as false.
            return PlaceBidMutation.Data(
                    placeBid = _placeBid!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceBidMutation.Data) {
            writer.name("placeBid")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.placeBid)
        }
    }
}

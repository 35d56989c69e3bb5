/*
 * Maps the response of SubscribeToLotsMutation to a Data holding the single Boolean
 * subscribeToLots and writes it back. fromJson stores each matched value, so a later duplicate key
 * wins, and stops at the first name selectName does not report. toJson writes one name-value pair
 * without braces.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.SubscribeToLotsMutation

object SubscribeToLotsMutation_ResponseAdapter {

    /**
     * Maps the JSON response for `SubscribeToLotsMutation` to the Kotlin data class `Data`.
     */
    object Data : Adapter<SubscribeToLotsMutation.Data> {
        val RESPONSE_NAMES = listOf<String>(
                "subscribeToLots"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeToLotsMutation.Data {
            var _subscribeToLots: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _subscribeToLots = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // !! makes subscribeToLots required: a missing or null value throws instead of
            // defaulting to false.
            return SubscribeToLotsMutation.Data(
                    subscribeToLots = _subscribeToLots!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeToLotsMutation.Data) {
            writer.name("subscribeToLots")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribeToLots)
        }
    }
}

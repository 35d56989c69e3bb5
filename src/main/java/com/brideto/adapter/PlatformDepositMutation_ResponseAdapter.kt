/*
 * Maps the response of PlatformDepositMutation to a Data holding one Boolean, platformDeposit, and
 * back. fromJson keeps reading names until none matches, with a repeated key overwriting the
 * previous value. toJson emits just the name and value, leaving the object braces to the caller.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.PlatformDepositMutation

object PlatformDepositMutation_ResponseAdapter {

    /**
     * Maps the JSON response for `PlatformDepositMutation` to the Kotlin data class `Data`.
     */
    object Data : Adapter<PlatformDepositMutation.Data> {
        val RESPONSE_NAMES = listOf<String>(
                "platformDeposit"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlatformDepositMutation.Data {
            var _platformDeposit: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _platformDeposit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing or null platformDeposit makes !! throw a NullPointerException, so the
            // caller never sees a Data without this flag.
            return PlatformDepositMutation.Data(
                    platformDeposit = _platformDeposit!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlatformDepositMutation.Data) {
            writer.name("platformDeposit")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.platformDeposit)
        }
    }
}

/*
 * Converts the response of SubscribeDepositMutation to and from a Data with one Boolean field,
 * subscribeDeposit. fromJson reads until selectName stops returning the known index and then
 * requires the value, while toJson writes just the name and value inside an object the caller
 * opens.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.SubscribeDepositMutation

object SubscribeDepositMutation_ResponseAdapter {

    /**
     * Maps the JSON response for `SubscribeDepositMutation` to the Kotlin data class `Data`.
     */
    object Data : Adapter<SubscribeDepositMutation.Data> {
        val RESPONSE_NAMES = listOf<String>(
                "subscribeDeposit"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeDepositMutation.Data {
            var _subscribeDeposit: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _subscribeDeposit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // When subscribeDeposit is absent or null, !! throws a NullPointerException, so a Data
            // is only built with a real true or false.
            return SubscribeDepositMutation.Data(
                    subscribeDeposit = _subscribeDeposit!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeDepositMutation.Data) {
            writer.name("subscribeDeposit")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribeDeposit)
        }
    }
}

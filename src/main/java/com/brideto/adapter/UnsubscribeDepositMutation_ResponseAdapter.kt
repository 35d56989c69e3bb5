/*
 * Converts the unsubscribe-deposit mutation's JSON response to and from
 * UnsubscribeDepositMutation.Data, which holds a single Boolean field. fromJson reads names from
 * the reader until none matches and requires that field to have been seen. toJson writes the field
 * back under the same key.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.UnsubscribeDepositMutation

object UnsubscribeDepositMutation_ResponseAdapter {
    object Data : Adapter<UnsubscribeDepositMutation.Data> {
        /**
         * selectName returns index 0 in this list when the reader's current key is
         * unsubscribeDeposit.
         */
        val RESPONSE_NAMES = listOf("unsubscribeDeposit")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnsubscribeDepositMutation.Data {
            var unsubscribeDeposit: Boolean? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> unsubscribeDeposit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UnsubscribeDepositMutation.Data(
                unsubscribeDeposit = unsubscribeDeposit!!
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnsubscribeDepositMutation.Data) {
            writer.name("unsubscribeDeposit")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.unsubscribeDeposit)
        }
    }
}

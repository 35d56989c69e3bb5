/*
 * Reads and writes the single Boolean unsubscribe field of the unsubscribe mutation's response
 * data. Keys are matched against RESPONSE_NAMES until selectName returns anything other than 0.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.UnsubscribeMutation

object UnsubscribeMutation_ResponseAdapter {
    object Data : Adapter<UnsubscribeMutation.Data> {
        val RESPONSE_NAMES = listOf("unsubscribe")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnsubscribeMutation.Data {
            var unsubscribe: Boolean? = null
            // Looping lets the matching key be read wherever it sits, and any other result from
            // selectName ends the read.
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> unsubscribe = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UnsubscribeMutation.Data(
                unsubscribe = unsubscribe!!
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnsubscribeMutation.Data) {
            writer.name("unsubscribe")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.unsubscribe)
        }
    }
}

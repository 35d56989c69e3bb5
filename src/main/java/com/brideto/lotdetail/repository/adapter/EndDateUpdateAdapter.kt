/*
 * Parses a socket text frame as JSON into a message whose payload is a
 * LotDetailUpdate.EndDateUpdate.
 */
package com.brideto.lotdetail.repository.adapter

import com.brideto.apollo.AzureSocketMessage
import com.brideto.apollo.AzureSocketMessageSpecific
import com.brideto.apollo.SocketDeserializer
import com.brideto.lotdetail.model.LotDetailUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object EndDateUpdateAdapter :
    SocketDeserializer<LotDetailUpdate.EndDateUpdate> {
    /**
     * Gson receives the whole AzureSocketMessageSpecific<EndDateUpdate> type, so the payload
     * fields map onto EndDateUpdate, and the result is returned under the AzureSocketMessage type.
     */
    override fun deserialize(data: String): AzureSocketMessage<LotDetailUpdate.EndDateUpdate> =
        Gson().fromJson(
            data,
            object : TypeToken<AzureSocketMessageSpecific<LotDetailUpdate.EndDateUpdate>>() {}.type
        )
}

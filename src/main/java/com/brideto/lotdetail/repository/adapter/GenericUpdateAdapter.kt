/*
 * Parses a socket text frame as JSON into a message that carries a LotDetailUpdate.GenericUpdate
 * payload.
 */
package com.brideto.lotdetail.repository.adapter

import com.brideto.apollo.AzureSocketMessage
import com.brideto.apollo.AzureSocketMessageGeneric
import com.brideto.apollo.SocketDeserializer
import com.brideto.lotdetail.model.LotDetailUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GenericUpdateAdapter :
    SocketDeserializer<LotDetailUpdate.GenericUpdate> {
    /**
     * Unlike the other adapters here, the target type is AzureSocketMessageGeneric rather than
     * AzureSocketMessageSpecific, so the JSON is read against that class's field layout.
     */
    override fun deserialize(data: String): AzureSocketMessage<LotDetailUpdate.GenericUpdate> =
        Gson().fromJson(
            data,
            object : TypeToken<AzureSocketMessageGeneric<LotDetailUpdate.GenericUpdate>>() {}.type
        )

}

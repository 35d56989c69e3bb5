/*
 * Parses a socket text frame as JSON into a message that carries a LotDetailUpdate.BidUpdate
 * payload.
 */
package com.brideto.lotdetail.repository.adapter

import com.brideto.apollo.AzureSocketMessage
import com.brideto.apollo.AzureSocketMessageSpecific
import com.brideto.apollo.SocketDeserializer
import com.brideto.lotdetail.model.LotDetailUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object BidUpdateAdapter : SocketDeserializer<LotDetailUpdate.BidUpdate> {
    /**
     * A new Gson is built on each call, and the anonymous TypeToken passes it the full nested
     * type, which erasure would otherwise hide.
     */
    override fun deserialize(data: String): AzureSocketMessage<LotDetailUpdate.BidUpdate> =
        Gson().fromJson(
            data,
            object : TypeToken<AzureSocketMessageSpecific<LotDetailUpdate.BidUpdate>>() {}.type
        )
}

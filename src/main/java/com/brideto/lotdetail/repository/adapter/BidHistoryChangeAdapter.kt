/*
 * Parses a socket text frame as JSON into a message that carries a
 * LotDetailUpdate.BidHistoryChange payload.
 */
package com.brideto.lotdetail.repository.adapter

import com.brideto.apollo.AzureSocketMessage
import com.brideto.apollo.AzureSocketMessageSpecific
import com.brideto.apollo.SocketDeserializer
import com.brideto.lotdetail.model.LotDetailUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object BidHistoryChangeAdapter :
    SocketDeserializer<LotDetailUpdate.BidHistoryChange> {
    /**
     * The anonymous TypeToken subclass keeps the generic payload type at runtime, so Gson builds
     * BidHistoryChange objects rather than plain maps; malformed JSON makes Gson throw.
     */
    override fun deserialize(data: String): AzureSocketMessage<LotDetailUpdate.BidHistoryChange> =
        Gson().fromJson(
            data,
            object : TypeToken<AzureSocketMessageSpecific<LotDetailUpdate.BidHistoryChange>>() {}.type
        )
}

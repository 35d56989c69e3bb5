/*
 * Parses a socket text frame as JSON into a message that carries a LotDetailUpdate.LotClosed
 * payload.
 */
package com.brideto.lotdetail.repository.adapter

import com.brideto.apollo.AzureSocketMessage
import com.brideto.apollo.AzureSocketMessageSpecific
import com.brideto.apollo.SocketDeserializer
import com.brideto.lotdetail.model.LotDetailUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object LotClosedAdapter : SocketDeserializer<LotDetailUpdate.LotClosed> {
    /**
     * Gson reads the text against AzureSocketMessageSpecific<LotClosed>, and JSON that is not well
     * formed makes Gson throw instead of returning a message.
     */
    override fun deserialize(data: String): AzureSocketMessage<LotDetailUpdate.LotClosed> =
        Gson().fromJson(
            data,
            object : TypeToken<AzureSocketMessageSpecific<LotDetailUpdate.LotClosed>>() {}.type
        )
}

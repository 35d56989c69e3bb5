/*
 * Uses Gson to read a socket message string as an AzureSocketMessageSpecific carrying a
 * DepositUpdate.RefundFailed payload.
 */
package com.brideto.biddetail.repository.adapter

import com.brideto.apollo.AzureSocketMessage
import com.brideto.apollo.AzureSocketMessageSpecific
import com.brideto.apollo.SocketDeserializer
import com.brideto.biddetail.model.DepositUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RefundFailedAdapter : SocketDeserializer<DepositUpdate.RefundFailed> {

    override fun deserialize(data: String): AzureSocketMessage<DepositUpdate.RefundFailed> {
        // The anonymous TypeToken subclass keeps the generic payload type available to Gson.
        val systemType = object : TypeToken<AzureSocketMessageSpecific<DepositUpdate.RefundFailed>>() {}.type
        return Gson().fromJson(data, systemType)
    }
}

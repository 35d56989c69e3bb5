/*
 * Parses a socket message string with Gson into an AzureSocketMessageSpecific that holds a
 * DepositUpdate.DepositPaid payload.
 */
package com.brideto.biddetail.repository.adapter

import com.brideto.apollo.AzureSocketMessage
import com.brideto.apollo.AzureSocketMessageSpecific
import com.brideto.apollo.SocketDeserializer
import com.brideto.biddetail.model.DepositUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object DepositPaidAdapter : SocketDeserializer<DepositUpdate.DepositPaid> {

    override fun deserialize(data: String): AzureSocketMessage<DepositUpdate.DepositPaid> {
        // The anonymous TypeToken subclass keeps the generic argument Gson needs at runtime.
        val systemType = object : TypeToken<AzureSocketMessageSpecific<DepositUpdate.DepositPaid>>() {}.type
        return Gson().fromJson(data, systemType)
    }
}

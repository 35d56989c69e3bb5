/*
 * Turns raw socket events into typed events. A text message is routed by its nested
 * data.messageType to a registered deserializer, or to the fallback when that field is absent. The
 * parsed message's top-level type then makes it a Message or System event. Socket errors pass
 * through as Error events.
 */
package com.brideto.apollo

import com.google.gson.JsonParser

internal class AzureSockMessageAdapter() {
    private val adapterMap: MutableMap<String, SocketDeserializer<*>> = mutableMapOf()
    private var fallbackAdapter: SocketDeserializer<*>? = null

    /**
     * Registering the same messageType again replaces the earlier adapter.
     */
    fun registerTypeAdapter(messageType: String, adapter: SocketDeserializer<*>) {
        adapterMap[messageType] = adapter
    }

    fun registerFallbackTypeAdapter(adapter: SocketDeserializer<*>) {
        fallbackAdapter = adapter
    }

    fun adapt(socketEvent: WebSocketClient.SocketEvent): Event? {
        return when (socketEvent) {
            is WebSocketClient.SocketEvent.Message -> {
                val message = parseMessage(socketEvent.content)
                when (message?.type) {
                    AzureSocketMessage.TYPE_MESSAGE -> message.messageData?.let { Event.Message(it) }
                    // A system message without a connectionId is dropped as null.
                    AzureSocketMessage.TYPE_SYSTEM -> Event.System(message.connectionId?: return null)
                    else -> null
                }
            }

            is WebSocketClient.SocketEvent.Error -> Event.Error(socketEvent.error)
        }
    }

    private fun parseMessage(message: String): AzureSocketMessage<*>? {
        val jsonElement = JsonParser.parseString(message).asJsonObject.get("data")
            ?.asJsonObject?.get("messageType")?.asString ?: run {
            return fallbackAdapter?.deserialize(message)
        }
        return adapterMap[jsonElement]?.deserialize(message)
    }

    sealed interface Event {
        data class Message(val data: Any) : Event
        data class Error(val throwable: Throwable) : Event
        data class System(val connectionId: String) : Event
    }
}

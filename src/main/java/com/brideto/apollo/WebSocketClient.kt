/*
 * Contract for a socket connection whose incoming text and failures arrive as events on the Flow
 * that connect returns.
 */
package com.brideto.apollo

import kotlinx.coroutines.flow.Flow

internal interface WebSocketClient {
    fun connect(url: String): Flow<SocketEvent>

    fun disconnect()

    fun isConnected(): Boolean

    sealed class SocketEvent {
        data class Error(
            val error: Throwable,
        ) : SocketEvent()

        data class Message(
            val content: String,
        ) : SocketEvent()
    }
}

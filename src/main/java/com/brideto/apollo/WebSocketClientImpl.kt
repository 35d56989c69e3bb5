/*
 * Opens one OkHttp WebSocket for each collection of the flow that connect returns. Listener
 * callbacks update the shared connected flag and end the flow. disconnect closes the socket saved
 * by the latest connect.
 */
package com.brideto.apollo

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * [WebSocketClient] on OkHttp's WebSocket. Each connect opens one socket; the flow ends when the
 * socket closes or fails, and cancelling its collection closes the socket.
 */
internal class WebSocketClientImpl : WebSocketClient {
    private val client = OkHttpClient()
    private var webSocket: WebSocket? = null

    /**
     * Volatile because OkHttp calls the listener on its own threads, while isConnected may be read
     * from any other thread.
     */
    @Volatile
    private var connected = false

    override fun connect(url: String): Flow<WebSocketClient.SocketEvent> = callbackFlow {
        val request = Request.Builder()
            .url(url)
            // The JSON subprotocol makes the service send the "message"/"system" frames with a
            // connectionId that AzureSockMessageAdapter reads.
            .header("Sec-WebSocket-Protocol", "json.webpubsub.azure.v1")
            .build()
        val socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                connected = true
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // trySend does not suspend inside the callback; if the channel is closed or its
                // buffer is full, the frame is dropped.
                trySend(WebSocketClient.SocketEvent.Message(text))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answering the peer's close with the same code completes the close handshake, so
                // onClosed follows.
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                connected = false
                close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connected = false
                // The error is sent before close so that the collector receives it before the flow
                // ends.
                trySend(WebSocketClient.SocketEvent.Error(t))
                close()
            }
        })
        webSocket = socket
        // Runs when the flow is closed or its collector is cancelled; code 1000 is a normal
        // closure.
        awaitClose {
            connected = false
            socket.close(1000, null)
        }
    }

    override fun disconnect() {
        connected = false
        webSocket?.close(1000, null)
        webSocket = null
    }

    override fun isConnected(): Boolean = connected
}

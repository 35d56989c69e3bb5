/*
 * Stand-in for the live-update service (a Web PubSub hub): GET /storefront/negotiate hands out a
 * socket address on this server, the socket greets with a system message carrying its connection
 * id, the subscribe mutations record per connection the lots it follows, and each change of such a
 * lot in Store is sent to it as a BidUpdate message.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object PubSub : Route {
    private const val HUB = "/client/hubs/storefront"

    private class Connection(val socket: WebSocket) {
        val lots: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    private val connections = ConcurrentHashMap<String, Connection>()

    init {
        Store.listeners.add(::send)
    }

    private fun connection(args: JsonObject): Connection =
        connections[args["connectionId"]?.asString] ?: throw GraphQLError("404, Connection not found", "NOT_FOUND")

    private fun lotIds(args: JsonObject) = args.getAsJsonArray("lotIds").map { it.asString }

    val resolvers: Map<String, Resolver> = mapOf(
        "subscribeToLots" to { args, _ -> connection(args).lots.addAll(lotIds(args)); JsonPrimitive(true) },
        "unsubscribe" to { args, _ -> connection(args).lots.removeAll(lotIds(args).toSet()); JsonPrimitive(true) },
        // Deposit messages have no source in Store yet; the connection only has to exist.
        "subscribeDeposit" to { args, _ -> connection(args); JsonPrimitive(true) },
        "unsubscribeDeposit" to { args, _ -> connection(args); JsonPrimitive(true) },
    )

    override fun answer(request: RecordedRequest): MockResponse? = when (request.requestUrl?.encodedPath) {
        "/storefront/negotiate" -> json(JsonObject().apply { addProperty("url", Store.base.replaceFirst("https", "wss") + HUB) })
        HUB -> socket(request)
        else -> null
    }

    /** Opens the socket in the JSON subprotocol the client asks for and greets it with its id. */
    private fun socket(request: RecordedRequest): MockResponse {
        val id = UUID.randomUUID().toString()
        val response = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                connections[id] = Connection(webSocket)
                webSocket.send(JsonObject().apply {
                    addProperty("type", "system")
                    addProperty("event", "connected")
                    addProperty("connectionId", id)
                }.toString())
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                connections.remove(id)
                webSocket.close(code, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connections.remove(id)
            }
        })
        request.getHeader("Sec-WebSocket-Protocol")?.let { response.setHeader("Sec-WebSocket-Protocol", it) }
        return response
    }

    /** Sends the lot's bid state to every connection following it. */
    private fun send(lot: JsonObject) {
        val id = lot["id"].asString
        val update = JsonObject().apply {
            addProperty("lotId", id)
            add("amountInCents", lot["currentBidCents"])
            addProperty("currency", Lots.currency(lot))
            addProperty("endDate", OffsetDateTime.parse(lot["endDate"].asString).toEpochSecond())
            add("highestBidderId", lot["highestBidderId"] ?: JsonPrimitive(""))
            add("outbidBidderId", lot["outbidBidderId"])
            addProperty("minimumBidAmountMet", "NO_MINIMUM_BID_AMOUNT")
            addProperty("nextMinimalBid", Lots.nextMinimalBid(lot))
            addProperty("numberOfBids", lot["bidsCount"].asInt)
        }
        val message = JsonObject().apply {
            addProperty("type", "message")
            addProperty("from", "server")
            addProperty("dataType", "json")
            add("data", JsonObject().apply {
                addProperty("messageType", "BidUpdate")
                add("messageData", update)
            })
        }.toString()
        connections.values.filter { id in it.lots }.forEach { it.socket.send(message) }
    }
}

/*
 * Stand-in for the live-update service (a Web PubSub hub): GET /storefront/negotiate hands out a
 * socket address on this server, the socket greets with a system message carrying its connection
 * id, the subscribe mutations record per connection the lots it follows, and each change of such a
 * lot in Store is sent to it as a BidUpdate message, with its newest bid as a BidHistoryChange. A
 * connection subscribed to deposits gets its user's deposit changes (PaymentOrderReady, DepositPaid,
 * RefundPending, RefundFailed) that Lots and Store.markPaid report.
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

        /** The user whose deposit changes the connection receives, once subscribed. */
        @Volatile var depositUser: String? = null
    }

    private val connections = ConcurrentHashMap<String, Connection>()

    init {
        Store.listeners.add(::send)
        Store.depositListeners.add { user, type, data ->
            connections.values.filter { it.depositUser == user }.forEach { it.socket.send(message(type, data)) }
        }
    }

    private fun connection(args: JsonObject): Connection =
        connections[args["connectionId"]?.asString] ?: throw GraphQLError("404, Connection not found", "NOT_FOUND")

    private fun lotIds(args: JsonObject) = args.getAsJsonArray("lotIds").map { it.asString }

    val resolvers: Map<String, Resolver> = mapOf(
        "subscribeToLots" to { args, _ -> connection(args).lots.addAll(lotIds(args)); JsonPrimitive(true) },
        "unsubscribe" to { args, _ -> connection(args).lots.removeAll(lotIds(args).toSet()); JsonPrimitive(true) },
        "subscribeDeposit" to { args, request ->
            connection(args).depositUser = (Store.user(request) ?: throw GraphQLError("Not signed in", "UNAUTHENTICATED"))["id"].asString
            JsonPrimitive(true)
        },
        "unsubscribeDeposit" to { args, _ -> connection(args).depositUser = null; JsonPrimitive(true) },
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
        val newest = Lots.bids(lot).lastOrNull()?.asJsonObject?.let { bid ->
            val bidder = Store.user(bid["user"].asString)!!
            message("BidHistoryChange", JsonObject().apply {
                add("newBids", array(listOf(JsonObject().apply {
                    addProperty("lotId", id)
                    add("bidInCents", bid["amount"])
                    addProperty("bidDate", OffsetDateTime.parse(bid["date"].asString).toInstant().toEpochMilli())
                    addProperty("currency", Lots.currency(lot))
                    add("buyerId", bidder["personaId"])
                    addProperty("buyerNumber", Bids.number(lot, bidder))
                    addProperty("autobid", !bid["max"].isJsonNull)
                })))
            })
        }
        connections.values.filter { id in it.lots }.forEach { connection ->
            connection.socket.send(message("BidUpdate", update))
            newest?.let { connection.socket.send(it) }
        }
    }

    /** A server message of the type with its data, as the app's socket adapters read it. */
    private fun message(type: String, data: JsonObject): String = JsonObject().apply {
        addProperty("type", "message")
        addProperty("from", "server")
        addProperty("dataType", "json")
        add("data", JsonObject().apply {
            addProperty("messageType", type)
            add("messageData", data)
        })
    }.toString()
}

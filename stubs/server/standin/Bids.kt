/*
 * Stand-in for the REST parts of bidding: the storefront's bidding history of a lot
 * (GET /bidmanagement/lots/{lotId}/bidding-history, newest bid first, paged from 1) and the shared
 * API's deposits of the signed-in buyer (GET /bid-access/buyers/deposits/self), answered from the
 * bids and deposits in Store.
 */
package standin

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Bids : Route {
    private val history = Regex("/bidmanagement/lots/([^/]+)/bidding-history")

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val paging = JsonObject().apply {
            addProperty("pageNumber", url.queryParameter("pageNumber")?.toIntOrNull() ?: 1)
            addProperty("pageSize", url.queryParameter("pageSize")?.toIntOrNull() ?: 10)
        }
        history.matchEntire(url.encodedPath)?.let { match ->
            val lot = Store.lot(match.groupValues[1]) ?: return MockResponse().setResponseCode(404)
            val bids = Lots.bids(lot).map { it.asJsonObject }.reversed().map { bid ->
                val bidder = Store.user(bid["user"].asString)!!
                JsonObject().apply {
                    add("buyerId", bidder["personaId"])
                    addProperty("buyerNumber", number(lot, bidder))
                    addProperty("autoBid", !bid["max"].isJsonNull)
                    add("currentBid", Store.money(bid["amount"].asLong, Lots.currency(lot)))
                    add("createdAt", bid["date"])
                }
            }
            return json(Auctions.page(bids, paging))
        }
        if (url.encodedPath != "/bid-access/buyers/deposits/self") return null
        val user = Store.user(request) ?: return MockResponse().setResponseCode(401)
        val id = user["id"].asString
        // A deposit counts once paid; a requested one waits for its payment.
        val deposits = listOfNotNull(Store.deposits[id]?.takeIf { it == "PAID" || it == "REFUND_PENDING" }?.let { status ->
            JsonObject().apply {
                addProperty("id", id)
                addProperty("platform", "TWK")
                add("depositAmount", Store.money(DEPOSIT_CENTS))
                addProperty("accessType", "PLATFORM")
                addProperty("paymentOrderStatus", status)
            }
        })
        return json(Auctions.page(deposits, paging))
    }

    /** The platform deposit a buyer pays. */
    const val DEPOSIT_CENTS = 25_000L

    /** A bidder's number on a lot: the order of the bidder's first bid among the lot's bidders. */
    fun number(lot: JsonObject, bidder: JsonObject): String =
        (Lots.bids(lot).map { it.asJsonObject["user"] }.distinct().indexOf(bidder["id"]) + 1).toString()

}

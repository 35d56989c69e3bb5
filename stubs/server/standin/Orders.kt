/*
 * Stand-in for the shared API's order service: the signed-in buyer's orders (deliveries of lots,
 * the user's "orders" in Store), paged, with the invoice PDF of an order that has one, and the
 * seller-review endpoint, which keeps each review under the "reviews" of the user it names.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Orders : Route {
    private val invoice = Regex("/order-service/buyer-orders/([^/]+)/invoice")

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (url.encodedPath == "/poc/seller-review" && request.method == "POST") {
            val review = JsonParser.parseString(request.body.readUtf8()).asJsonObject
            val user = Store.users.firstOrNull { it["email"].asString == review["UserEmail"]?.asString }
                ?: return MockResponse().setResponseCode(400)
            (user.getAsJsonArray("reviews") ?: JsonArray().also { user.add("reviews", it) }).add(review)
            return MockResponse().setResponseCode(200)
        }
        invoice.matchEntire(url.encodedPath)?.let { match ->
            val order = Store.users.flatMap { orders(it) }.firstOrNull { it["id"].asString == match.groupValues[1] && it["invoice"].asBoolean }
                ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "application/pdf").setBody("%PDF-1.4\n% Invoice ${order["id"].asString}\n%%EOF\n")
        }
        if (url.encodedPath != "/order-service/buyer-orders") return null
        val user = Store.user(request) ?: return MockResponse().setResponseCode(401)
        val page = JsonObject().apply {
            addProperty("pageNumber", url.queryParameter("pageNumber")?.toInt() ?: 1)
            addProperty("pageSize", url.queryParameter("pageSize")?.toInt() ?: 20)
        }
        return json(Auctions.page(orders(user).map(::view), page))
    }

    private fun orders(user: JsonObject): List<JsonObject> = user.getAsJsonArray("orders")?.map { it.asJsonObject } ?: emptyList()

    /** An order as the service writes it: the lot's title and number, days from now as dates. */
    private fun view(order: JsonObject): JsonObject {
        val lot = Store.lot(order["lotId"].asString)!!
        fun days(key: String) = order[key]?.let { Store.date(it.asLong * 24 * 60) }
        return JsonObject().apply {
            add("id", order["id"])
            addProperty("returnDeadline", days("returnInDays"))
            add("lotTitle", lot["title"])
            add("lotNumber", lot["displayId"])
            add("deliveryAddress", order["deliveryAddress"])
            add("forwarder", order["forwarder"])
            addProperty("expectedDate", days("expectedInDays"))
            add("status", order["status"])
            add("link", order["link"])
            add("trackAndTraceCode", order["trackAndTraceCode"])
            add("websiteItemLink", JsonNull.INSTANCE)
            add("deliveryRemarks", order["remarks"])
            addProperty("pdfUrl", if (order["invoice"].asBoolean) "${Store.base}/order-service/buyer-orders/${order["id"].asString}/invoice" else null)
        }
    }
}

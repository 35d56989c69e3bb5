/*
 * Stand-in for the shared API's order service: the signed-in buyer's orders (deliveries of lots
 * in Store.orders), paged, each with its invoice PDF when the order has one, and the seller-review
 * endpoint, which keeps each review it is sent in Store.reviews.
 */
package standin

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
            Store.reviews.add(JsonParser.parseString(request.body.readUtf8()).asJsonObject)
            return MockResponse().setResponseCode(204)
        }
        invoice.matchEntire(url.encodedPath)?.let { match ->
            val order = Store.orders.firstOrNull { it["id"].asString == match.groupValues[1] && it["invoice"].asBoolean }
                ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "application/pdf").setBody(pdf("Invoice for order ${order["id"].asString}"))
        }
        if (url.encodedPath != "/order-service/buyer-orders") return null
        val user = Store.user(request) ?: return MockResponse().setResponseCode(401)
        val orders = Store.orders.filter { it["user"].asString == user["id"].asString }.map { view(it) }
        val page = JsonObject().apply {
            addProperty("pageNumber", url.queryParameter("pageNumber")?.toInt() ?: 1)
            addProperty("pageSize", url.queryParameter("pageSize")?.toInt() ?: 20)
        }
        return json(Auctions.page(orders, page))
    }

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

    /** A one-page PDF that shows the given line. */
    private fun pdf(text: String): String {
        val stream = "BT /F1 18 Tf 50 750 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString()
    }
}

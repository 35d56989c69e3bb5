/*
 * Stand-in for the payment service: the payment-URL endpoints the app calls for invoices and
 * payment orders (deposits included) answer a page on this server, /pay/<id>, which shows whether
 * <id> is paid (Store.paid). Nothing here marks anything paid.
 */
package standin

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Payments : Route {
    private val paymentUrl = Regex("/(?:api/rest/ext123/invoices|payments/payment-orders)/([^/]+)/paymenturl/stripe")

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        paymentUrl.matchEntire(url.encodedPath)?.let {
            return json(JsonObject().apply { addProperty("url", "${Store.base}/pay/${it.groupValues[1]}") })
        }
        val id = url.pathSegments.takeIf { it.size == 2 && it[0] == "pay" }?.get(1) ?: return null
        return html("Payment $id", if (id in Store.paid) "<p>Paid</p>" else "<p>Not paid yet</p>")
    }
}

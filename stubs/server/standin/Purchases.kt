/*
 * Stand-in for the shared API's purchase endpoints (checkout/api): the signed-in user's items ready
 * for checkout, the open basket (404 until one is created) and past baskets, payment orders (paged,
 * optionally only unpaid ones), invoices (paged) with their PDF, and the buyer's addresses, all from
 * the user's entries in Store. An order or invoice is paid only once Store.paid holds its id.
 * The older REST API's invoice list and PDF, auction summary and delivery countries, user profile
 * (PUT stores the sent one) and the delivery address of an invoice (/api/rest/...) answer here too, and every other
 * document (/documents/..., such as a lot's documents in Store) as a PDF.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Purchases : Route {
    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.pathSegments.filter { it.isNotEmpty() }
        if (path.getOrNull(0) == "documents") return pdf(path.last())
        if (path.take(2) == listOf("api", "rest")) older(request, url, path.drop(2))?.let { return it }
        val service = path.take(2).joinToString("/")
        if (service !in listOf("checkout/checkout-items", "checkout/baskets", "payments-atlas/payment-orders", "invoices/invoices", "buyers/buyers")) {
            return null
        }
        val user = Store.user(request) ?: return json(JsonObject().apply { addProperty("error", "unauthorized") }, 401)
        val id = path.getOrNull(2)
        return when (service) {
            "checkout/checkout-items" -> json(JsonObject().apply {
                add("checkoutItemsResponses", array(listOf(JsonObject().apply {
                    add("deliveryItems", array(items(user).filter { it["delivery"].asBoolean }.map(::checkoutItem)))
                    add("pickupItems", array(items(user).filter { !it["delivery"].asBoolean }.map(::checkoutItem)))
                    add("buyerId", user["buyerId"])
                })))
            })
            "checkout/baskets" -> basket(request, user, id)
            "payments-atlas/payment-orders" -> if (id != null) {
                entries(user, "paymentOrders").firstOrNull { it["id"].asString == id }?.let { json(order(user, it)) } ?: notFound()
            } else {
                val status = url.queryParameter("status")
                page(entries(user, "paymentOrders").map { order(user, it) }.filter { status == null || it["status"].asString == status }, url)
            }
            "invoices/invoices" -> page(entries(user, "invoices").map { invoice(user, it) }, url)
            else -> if (id == user["buyerId"].asString) {
                entries(user, "addresses").firstOrNull { it["id"].asString == path.getOrNull(4) }?.let { json(it) } ?: notFound()
            } else notFound()
        }
    }

    private fun pdf(name: String) = MockResponse().setHeader("Content-Type", "application/pdf").setBody("%PDF-1.4\n% $name\n%%EOF\n")

    /** The number the older REST API gives an id of the state: its digits after the prefix (A1-2001 is 2001, INV-2002 is 2002). */
    private fun number(id: String) = id.substringAfter("-")

    /**
     * The older REST API (/api/rest): an auction's summary and delivery countries, the user's
     * profile, and the user's invoices by number with the auction they belong to (paged by
     * pageNumber and limit), their PDF, and the delivery address given for an invoice.
     */
    private fun older(request: RecordedRequest, url: okhttp3.HttpUrl, path: List<String>): MockResponse? {
        val auctionPath = path.takeIf { it.getOrNull(1) == "auction" && it.getOrNull(3) == "summary" || it.getOrNull(1) == "auctionregions" }
        if (auctionPath != null) {
            val auction = Store.auctions.firstOrNull { number(it["displayId"].asString) == auctionPath[2] } ?: return notFound()
            return json(if (auctionPath[1] == "auctionregions") JsonObject().apply {
                add("regions", array(listOf(JsonObject().apply {
                    addProperty("id", 1)
                    addProperty("name", "Delivery")
                    addProperty("description", "")
                    add("countries", array(auction["deliveryCountries"].asJsonArray.map { code ->
                        JsonObject().apply { add("code", code); addProperty("name", Locale("", code.asString).getDisplayCountry(Locale.ENGLISH)) }
                    }))
                })))
            } else JsonObject().apply {
                addProperty("id", auctionPath[2].toInt())
                add("name", JsonObject().apply { add("en", auction["name"]) })
                add("imageUrl", auction["image"])
                add("approvedLotCount", auction["lotCount"])
                add("homeDelivery", auction["isNeedsDelivery"])
                add("location", JsonObject().apply {
                    add("city", auction["city"])
                    add("address", auction["address1"])
                    add("countryId", auction["countryCode"])
                    add("postalCode", auction["postalCode"])
                })
            })
        }
        val service = path.joinToString("/")
        if (service !in listOf("ext123/invoices", "user-profile", "delivery-addresses") && !(service.startsWith("ext123/invoices/") && service.endsWith("/pdf"))) return null
        val user = Store.user(request) ?: return json(JsonObject().apply { addProperty("error", "unauthorized") }, 401)
        val invoices = entries(user, "invoices")
        fun byNumber(wanted: String?) = invoices.firstOrNull { number(it["invoiceNumber"].asString) == wanted }
        return when (service) {
            "user-profile" -> json(JsonObject().apply {
                val address = entries(user, "addresses").first()
                if (request.method == "PUT") JsonParser.parseString(request.body.readUtf8()).asJsonObject.let { sent ->
                    listOf("companyName", "firstName", "lastName").forEach { user.add(it, sent[it]) }
                    user.add("isBusiness", sent["businessUser"])
                    user.add("mobileNumber", sent["daytimePhone"])
                    user.add("countryCode", sent["countryIsoCode"])
                    listOf("prefix", "houseNumber", "houseNumberAddition", "city").forEach { address.add(it, sent[it]) }
                    address.add("addressLine1", sent["address"])
                    address.add("postCode", sent["postalCode"])
                }
                addProperty("clientNumber", Store.users.indexOf(user) + 1)
                add("businessUser", user["isBusiness"])
                add("companyName", user["companyName"])
                listOf("firstName", "lastName").forEach { add(it, user[it]) }
                add("prefix", address["prefix"])
                addProperty("daytimePhone", user["mobileNumber"]?.asString ?: "")
                add("address", address["addressLine1"])
                listOf("houseNumber", "houseNumberAddition", "city").forEach { add(it, address[it]) }
                add("postalCode", address["postCode"])
                add("countryIsoCode", user["countryCode"])
                add("emailAddress", user["email"])
                add("userName", user["email"])
            })
            "delivery-addresses" -> if (request.method == "POST") {
                val address = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                byNumber(address["invoiceNumber"]?.asString)?.let { it.add("deliveryAddress", address); MockResponse().setResponseCode(201) } ?: notFound()
            } else {
                byNumber(url.queryParameter("invoiceNumber"))?.get("deliveryAddress")?.let { json(it) } ?: MockResponse().setResponseCode(204)
            }
            "ext123/invoices" -> {
                val page = pageOf(invoices.map { invoice ->
                    val id = invoice["invoiceNumber"].asString
                    val auction = Store.auction(invoice["auction"].asString)!!
                    JsonObject().apply {
                        addProperty("invoiceNumber", number(id).toInt())
                        addProperty("auctionId", number(auction["displayId"].asString).toInt())
                        add("auctionName", auction["name"])
                        add("invoiceAmount", invoice["amount"])
                        add("currency", invoice["currency"])
                        addProperty("invoiceDate", Store.date(invoice["createdInMinutes"].asLong))
                        addProperty("invoiceStatus", if (id in Store.paid || invoice["status"].asString == "PAID") "PAID" else "NOT_PAID")
                    }
                }, url.queryParameter("pageNumber")?.toInt() ?: 1, url.queryParameter("limit")?.toInt() ?: 20)
                json(JsonObject().apply { add("invoices", page.remove("results")); add("pageContext", page) })
            }
            else -> byNumber(path[2])?.takeIf { it["pdf"].asBoolean }?.let { pdf(it["invoiceNumber"].asString) } ?: notFound()
        }
    }

    private fun notFound() = json(JsonObject().apply { addProperty("error", "not found") }, 404)

    private fun entries(user: JsonObject, name: String): List<JsonObject> =
        user.getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

    /** The items ready for checkout: those in no closed basket. */
    private fun items(user: JsonObject): List<JsonObject> {
        val ordered = entries(user, "baskets").filter { !it["open"].asBoolean }.flatMap { basket -> basket["items"].asJsonArray.map { it.asJsonObject["itemId"].asString } }
        return entries(user, "checkoutItems").filter { it["id"].asString !in ordered }
    }

    /** An item as the service sends it: its times from now, and its image at this server (the state holds the path). */
    private fun checkoutItem(item: JsonObject) = item.deepCopy().apply {
        addProperty("createdAt", Store.date(item["createdInMinutes"].asLong))
        addProperty("validUntil", Store.date(item["validInMinutes"].asLong))
        addProperty("imageUrl", Store.base + item["imageUrl"].asString)
    }

    /** GET the open basket (404 without one) or a basket by id; POST creates the open basket; PATCH changes it. */
    private fun basket(request: RecordedRequest, user: JsonObject, id: String?): MockResponse {
        val baskets = user.getAsJsonArray("baskets") ?: JsonArray().also { user.add("baskets", it) }
        val open = entries(user, "baskets").firstOrNull { it["open"].asBoolean }
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
        fun fill(basket: JsonObject, ids: List<String>, country: String?) {
            basket.add("items", array(items(user).filter { it["id"].asString in ids }.map {
                it.deepCopy().apply { add("itemId", remove("id")); addProperty("lotUrl", it["lotUrlSuffix"].asString); addProperty("lotNumberAddition", "") }
            }))
            basket.addProperty("deliveryCountry", country)
        }
        return when (request.method) {
            "POST" -> {
                if (open != null) return json(JsonObject().apply { addProperty("error", "basket exists") }, 409)
                val basket = JsonObject().apply { addProperty("id", "b-${baskets.size() + 1}"); addProperty("open", true); addProperty("additionalCostsInCents", 0) }
                fill(basket, body!!["checkoutItems"].asJsonArray.map { it.asString }, body["deliveryCountry"]?.takeIf { !it.isJsonNull }?.asString)
                baskets.add(basket)
                MockResponse().setResponseCode(201)
            }
            "PATCH" -> {
                if (open == null || open["id"].asString != id) return notFound()
                val update = body!!["checkoutItemsUpdate"].asJsonObject
                fill(open, update["checkoutItemIds"].asJsonArray.map { it.asString }, update["deliveryCountry"]?.takeIf { !it.isJsonNull }?.asString)
                MockResponse().setResponseCode(204)
            }
            else -> (if (id == null) open else entries(user, "baskets").firstOrNull { it["id"].asString == id })
                ?.let { json(basketView(it)) } ?: notFound()
        }
    }

    private fun basketView(basket: JsonObject) = JsonObject().apply {
        val items = basket["items"].asJsonArray.map { it.asJsonObject }
        val subTotal = items.sumOf { it["amountInCents"].asLong }
        val costs = basket["additionalCostsInCents"].asLong
        addProperty("id", basket["id"].asString)
        add("items", array(items.map(::checkoutItem)))
        addProperty("subTotalInCents", subTotal)
        addProperty("totalAdditionalCostsInCents", costs)
        addProperty("totalInCents", subTotal + costs)
        add("deliveryCountry", basket["deliveryCountry"])
        basket["deliveryAddressId"]?.let {
            add("versionedDeliveryAddressIdResponse", JsonObject().apply { add("addressId", it); addProperty("version", 1) })
        }
    }

    private fun order(user: JsonObject, order: JsonObject) = JsonObject().apply {
        val id = order["id"].asString
        val paid = id in Store.paid || order["status"].asString == "Paid"
        addProperty("id", id)
        add("number", order["number"])
        add("amount", order["amount"])
        addProperty("amountPaid", if (paid) order["amount"].asLong else 0)
        addProperty("amountPaidNet", if (paid) order["amount"].asLong else 0)
        add("buyerCountry", user["countryCode"])
        add("buyerEmail", user["email"])
        add("buyerId", user["buyerId"])
        add("externalBuyerId", user["id"])
        add("basketId", order["basketId"])
        addProperty("createdAt", Store.date(order["createdInMinutes"].asLong))
        add("currency", order["currency"])
        addProperty("platform", "TWK")
        addProperty("status", if (paid) "Paid" else order["status"].asString)
    }

    private fun invoice(user: JsonObject, invoice: JsonObject) = JsonObject().apply {
        val number = invoice["invoiceNumber"].asString
        val date = Store.date(invoice["createdInMinutes"].asLong)
        addProperty("invoiceNumber", number)
        addProperty("parentInvoiceId", number)
        addProperty("status", if (number in Store.paid) "PAID" else invoice["status"].asString)
        addProperty("invoiceType", "DEBIT")
        add("buyer", JsonObject().apply { add("id", user["buyerId"]); addProperty("name", "${user["firstName"].asString} ${user["lastName"].asString}") })
        add("amount", JsonObject().apply { add("printValue", invoice["amount"]); add("currencyCode", invoice["currency"]) })
        add("auctionCountry", user["countryCode"])
        addProperty("platform", "TWK")
        addProperty("paymentType", "ONLINE")
        add("paymentOrderId", invoice["paymentOrderId"])
        add("paymentOrderNumber", invoice["paymentOrderNumber"])
        if (invoice["pdf"].asBoolean) addProperty("pdfUrl", "${Store.base}/documents/invoices/$number.pdf")
        addProperty("createdAt", date)
        addProperty("updatedAt", date)
    }

    /** One page (pageNumber from 1, pageSize) of a list, with the paging fields the app reads. */
    private fun page(all: List<JsonObject>, url: okhttp3.HttpUrl): MockResponse =
        json(pageOf(all, url.queryParameter("pageNumber")?.toInt() ?: 1, url.queryParameter("pageSize")?.toInt() ?: 20))

    private fun pageOf(all: List<JsonObject>, number: Int, size: Int) = JsonObject().apply {
        addProperty("pageNumber", number)
        addProperty("pageSize", size)
        addProperty("totalSize", all.size)
        addProperty("hasNext", number * size < all.size)
        add("results", array(all.drop((number - 1) * size).take(size)))
    }
}

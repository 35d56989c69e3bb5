/*
 * Stand-in for the shared API's lot search (search/api/SearchApi): /storefront-search/v2/search
 * pages the lots of Store whose title or description holds the query, in the main categories asked
 * (categoryLevel1), sorted as asked, and /storefront-search/v2/facets counts the query's lots per main
 * category and returns the categories asked as applied, and
 * /storefront-search/auctions/search gives up to maxResults auctions whose name holds the query.
 * /storefront-search/coordinates gives the auctions' cities that start with the area asked, with their
 * coordinates, and a radius ("city, latitude, longitude, km") keeps the lots of auctions within it.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.mockwebserver.RecordedRequest

object Search : Route {
    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (url.encodedPath == "/storefront-search/auctions/search") {
            val words = url.queryParameter("query").orEmpty().split(" ").filter { it.isNotBlank() }
            val auctions = Store.auctions.filter { auction -> words.all { auction["name"].asString.contains(it, ignoreCase = true) } }
            return json(JsonObject().apply {
                add("auctions", array(auctions.take(url.queryParameter("maxResults")?.toInt() ?: 3).map(::searchAuction)))
            })
        }
        if (url.encodedPath == "/storefront-search/coordinates") {
            val area = url.queryParameter("area").orEmpty()
            val cities = Store.auctions.filter { it["city"].asString.startsWith(area, ignoreCase = true) }.distinctBy { it["city"] }
            return json(JsonObject().apply {
                add("results", array(cities.take(url.queryParameter("maxResults")?.toInt() ?: 25).map { auction ->
                    JsonObject().apply {
                        add("area", auction["city"])
                        listOf("latitude", "longitude", "countryCode").forEach { add(it, auction[it]) }
                    }
                }))
            })
        }
        val applied = url.queryParameter("categoryLevel1")
        val radius = url.queryParameter("radius")
        val found = when (url.encodedPath) {
            "/storefront-search/v2/search" -> found(url.queryParameter("query").orEmpty(), applied, radius)
            "/storefront-search/v2/facets" -> found(url.queryParameter("query").orEmpty(), null, radius)
            else -> return null
        }
        if (url.encodedPath.endsWith("facets")) {
            return json(JsonObject().apply {
                add("valueFacets", array(listOf(JsonObject().apply {
                    addProperty("identifier", "categoryLevel1")
                    add("filters", array(found.groupBy { mainCategory(it)["id"].asString }.map { (id, lots) ->
                        JsonObject().apply {
                            addProperty("name", Store.categories.first { it["id"].asString == id }["name"].asString)
                            addProperty("value", id)
                            addProperty("count", lots.size)
                        }
                    }))
                })))
                add("rangeFacets", array(emptyList()))
                add("appliedValueFacets", array(listOfNotNull(applied?.let {
                    JsonObject().apply {
                        addProperty("identifier", "categoryLevel1")
                        add("values", array(it.split(",").map(::JsonPrimitive)))
                    }
                })))
                add("appliedRangeFacets", array(emptyList()))
                add("appliedNestedValueFacets", array(emptyList()))
            })
        }
        val sorted = when (url.queryParameter("sort")) {
            "price,asc" -> found.sortedBy(Lots::price)
            "price,desc" -> found.sortedByDescending(Lots::price)
            "endDate,asc" -> found.sortedBy { Store.time(it, "endDate") }
            "endDate,desc" -> found.sortedByDescending { Store.time(it, "endDate") }
            else -> found
        }
        val number = url.queryParameter("pageNumber")?.toInt() ?: 1
        val size = url.queryParameter("pageSize")?.toInt() ?: 20
        val page = sorted.drop((number - 1) * size).take(size)
        return json(JsonObject().apply {
            addProperty("pageNumber", number)
            addProperty("pageSize", size)
            addProperty("totalSize", sorted.size)
            addProperty("hasNext", number * size < sorted.size)
            add("results", array(page.map(::searchLot)))
        })
    }

    /** The lots whose title or description holds every word of the query, in one main category and within the radius when given. */
    private fun found(query: String, categories: String?, radius: String?): List<JsonObject> = Store.lots.filter { lot ->
        val text = "${lot["title"].asString} ${lot["description"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()}"
        query.split(" ").filter { it.isNotBlank() }.all { text.contains(it, ignoreCase = true) } &&
            (categories == null || mainCategory(lot)["id"].asString in categories.split(",")) &&
            (radius == null || within(Store.auction(lot["auctionId"].asString)!!, radius))
    }

    /** Whether the auction's place lies within the radius "city, latitude, longitude, km" (great-circle distance). */
    private fun within(auction: JsonObject, radius: String): Boolean {
        val (latitude, longitude, km) = radius.split(",").takeLast(3).map { it.trim().toDouble() }
        val dLatitude = Math.toRadians(auction["latitude"].asDouble - latitude)
        val dLongitude = Math.toRadians(auction["longitude"].asDouble - longitude)
        val a = sin(dLatitude / 2).pow(2) +
            cos(Math.toRadians(latitude)) * cos(Math.toRadians(auction["latitude"].asDouble)) * sin(dLongitude / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a)) <= km
    }

    private fun mainCategory(lot: JsonObject): JsonObject {
        var category = Store.categories.first { it["id"].asString == lot["categoryId"].asString }
        while (category["parentId"]?.isJsonNull == false) {
            category = Store.categories.first { it["id"].asString == category["parentId"].asString }
        }
        return category
    }

    private fun searchLot(lot: JsonObject): JsonObject {
        val auction = Store.auction(lot["auctionId"].asString)!!
        return JsonObject().apply {
            addProperty("id", lot["id"].asString)
            addProperty("displayId", lot["displayId"].asString)
            addProperty("lotNumber", lot["displayId"].asString.substringAfterLast("-").toIntOrNull() ?: 0)
            addProperty("startDate", Store.time(lot, "startDate").toEpochSecond())
            addProperty("endDate", Store.time(lot, "endDate").toEpochSecond())
            addProperty("title", lot["title"].asString)
            add("description", lot["description"])
            add("location", JsonObject().apply {
                add("city", auction["city"])
                add("countryCode", auction["countryCode"])
            })
            add("images", array(listOf(JsonObject().apply {
                addProperty("mediaId", lot["id"].asString)
                addProperty("url", Store.base + lot["image"].asString)
                addProperty("order", 0)
            })))
            add("videos", array(emptyList()))
            addProperty("platform", "TWK")
            addProperty("bidsCount", lot["bidsCount"].asInt)
            addProperty("currentBidAmountInCents", Lots.price(lot))
            addProperty("currency", auction["currency"].asString)
            addProperty("slug", lot["title"].asString.lowercase().replace(" ", "-"))
            addProperty("biddingStatus", Store.status(lot))
            addProperty("saleTerm", "REGULAR")
            addProperty("followersCount", lot["followersCount"].asInt)
        }
    }

    private fun searchAuction(auction: JsonObject): JsonObject = JsonObject().apply {
        val place = JsonObject().apply {
            add("city", auction["city"])
            add("countryCode", auction["countryCode"])
        }
        addProperty("id", auction["id"].asString)
        addProperty("displayId", auction["displayId"].asString)
        addProperty("name", auction["name"].asString)
        addProperty("startDate", Store.time(auction, "startDate").toEpochSecond())
        addProperty("endDate", Store.time(auction, "endDate").toEpochSecond())
        addProperty("maxEndDate", Store.time(auction, "endDate").toEpochSecond())
        addProperty("lotCount", Store.lots.count { it["auctionId"] == auction["id"] })
        add("image", JsonObject().apply {
            addProperty("mediaId", auction["id"].asString)
            addProperty("url", Store.base + auction["image"].asString)
            addProperty("order", 0)
        })
        addProperty("urlSlug", auction["name"].asString.lowercase().replace(" ", "-"))
        addProperty("biddingStatus", Store.status(auction))
        add("viewingDays", array(listOf(place)))
        add("collectionDays", array(listOf(place)))
    }
}

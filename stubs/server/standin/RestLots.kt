/*
 * Stand-in for the older REST API's lot endpoints (/api/rest/ext123/...), from Store: the targeted
 * lots (lottargeting/popular: the open lots by followers, then bids; lottargeting/selected, the ten
 * best recommended ones, scored as Recommendations scores lots) and a lot's bid data (lot/<number>/biddata,
 * the lot numbered by the digits of its display id after the prefix, A1-1001-2 is 10012) with the
 * signed-in user's bids and follow on it.
 */
package standin

import com.google.gson.JsonObject
import java.math.BigDecimal
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object RestLots : Route {
    private val bidData = Regex("/api/rest/ext123/lot/([^/]+)/biddata")

    override fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        return when (path) {
            "/api/rest/ext123/lottargeting/popular" -> json(array(Store.lots.filter { Store.status(it) == "BIDDING_OPEN" }
                .sortedWith(compareByDescending<JsonObject> { it["followersCount"].asInt }.thenByDescending { it["bidsCount"].asInt })
                .map(::lot)))
            "/api/rest/ext123/lottargeting/selected" -> json(array(Recommendations.scored(Store.lots).map { lot(it.first) }))
            else -> bidData.matchEntire(path)?.let { match ->
                val lot = Store.lots.firstOrNull { it["displayId"].asString.substringAfter("-").filter(Char::isDigit) == match.groupValues[1] }
                    ?: return MockResponse().setResponseCode(404)
                json(userLot(lot, Store.user(request)))
            }
        }
    }

    private fun euros(cents: Long) = BigDecimal.valueOf(cents, 2)

    /** A lot as the REST API writes it (lotdetail/model/Lot); its images are not carried. */
    private fun lot(lot: JsonObject) = JsonObject().apply {
        val auction = Store.auction(lot["auctionId"].asString)!!
        for (key in listOf("id", "auctionId", "displayId", "startDate", "endDate", "description", "followersCount")) add(key, lot[key])
        add("name", lot["title"])
        addProperty("currencyCode", Lots.currency(lot))
        addProperty("latestBidAmount", euros(Lots.price(lot)))
        addProperty("nextBidAmount", euros(Lots.nextMinimalBid(lot)))
        add("bidCount", lot["bidsCount"])
        addProperty("reserve", "NONE")
        add("location", JsonObject().apply { add("city", auction["city"]); add("countryId", auction["countryCode"]) })
        addProperty("status", when (Store.status(lot)) { "BIDDING_OPEN" -> "OPEN"; "BIDDING_CLOSED" -> "CLOSED"; else -> "FUTURE" })
        add("galleryImageUrls", array(emptyList()))
        add("galleryVideosUrls", array(emptyList()))
    }

    private fun userLot(lot: JsonObject, user: JsonObject?) = JsonObject().apply {
        val bidStatus = Lots.bidStatus(lot, user)
        add("lot", lot(lot))
        addProperty("bidded", bidStatus != "NO_BID")
        addProperty("highestBidder", bidStatus == "HIGHEST")
        addProperty("favorite", user != null && lot["id"] in Store.followed(user))
        addProperty("nextBidAmount", euros(Lots.nextMinimalBid(lot)))
        add("auctionName", Store.auction(lot["auctionId"].asString)!!["name"])
    }
}

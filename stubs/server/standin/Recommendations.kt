/*
 * Stand-in for the shared API's recommendation service (GET /recommendation-api/recommendation/
 * lotpage and lostlotspage; Home answers homepage): lot ids with scores, computed from Store. They
 * recommend the other open lots of the given lot's category; the score is the lot's followers and
 * bids, and "amount" caps the list.
 */
package standin

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Recommendations : Route {
    private const val PATH = "/recommendation-api/recommendation/"

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (!url.encodedPath.startsWith(PATH)) return null
        val page = url.encodedPath.removePrefix(PATH)
        val lot = url.queryParameter("lot")?.let { Store.lot(it) }
        val candidates = when (page) {
            "lotpage", "lostlotspage" -> lot?.let { Store.lots.filter { other -> other["categoryId"] == it["categoryId"] && other !== it } }
            else -> null
        } ?: return MockResponse().setResponseCode(404)
        val results = scored(candidates, url.queryParameter("amount")?.toIntOrNull() ?: 10)
            .map { (lot, score) -> JsonObject().apply { add("lotId", lot["id"]); addProperty("score", score) } }
        return json(JsonObject().apply { add("results", array(results)) })
    }

    /** The open lots of the candidates with their scores, best first, at most amount of them. */
    fun scored(candidates: List<JsonObject>, amount: Int = 10): List<Pair<JsonObject, Double>> =
        candidates.filter { Store.status(it) == "BIDDING_OPEN" }
            .map { it to (it["followersCount"].asInt + it["bidsCount"].asInt).toDouble() }
            .sortedByDescending { it.second }
            .take(amount)
}

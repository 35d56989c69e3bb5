/*
 * Stand-in for the home screen's content servers: the DATO content API (POST / with a GraphQL
 * document, answered by GraphQL from the "homepage" field below: the content sections Store holds),
 * the shared API's review summary (/feedback-company/reviews/summary, computed from the reviews
 * Store holds), its newsletter sign-up (/newsletter/subscribe and /unsubscribe set the "newsletter"
 * flag of the user whose buyer id the body names; an unknown id is refused) and its homepage
 * recommendations (open lots in the categories of the lots the user follows, else the most
 * followed open lots, scored by followers and bids).
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Home : Route {
    val resolvers = mapOf<String, Resolver>(
        "homepage" to { _, _ -> Store.homepage },
    )

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        return when (url.encodedPath) {
            "/feedback-company/reviews/summary" -> json(JsonObject().apply { add("statistics", array(listOf(summary()))) })
            "/newsletter/subscribe" -> newsletter(request, true)
            "/newsletter/unsubscribe" -> newsletter(request, false)
            "/recommendation-api/recommendation/homepage" -> json(JsonObject().apply { add("results", array(recommendations(url))) })
            else -> null
        }
    }

    /** The final score: the mean of the reviews' scores and their count. */
    private fun summary() = JsonObject().apply {
        val scores = Store.reviews.map { it["score"].asDouble }
        addProperty("question_type", "final_score")
        addProperty("count", scores.size)
        addProperty("value", scores.average())
    }

    private fun newsletter(request: RecordedRequest, subscribed: Boolean): MockResponse {
        val id = JsonParser.parseString(request.body.readUtf8()).asJsonObject["id"]?.asString
        val user = Store.users.firstOrNull { it["buyerId"].asString == id }
            ?: return json(JsonObject().apply { addProperty("message", "Unknown user $id") }, 404)
        user.addProperty("newsletter", subscribed)
        // 200 with no body: Retrofit 2.9 fails a suspend Unit call on a 204.
        return MockResponse()
    }

    private fun recommendations(url: HttpUrl): List<JsonObject> {
        val open = Store.lots.filter { Store.status(it) != "BIDDING_CLOSED" }
        val followed = Store.user(url.queryParameter("user"))?.let { user -> Store.followed(user).map { it.asString } } ?: emptyList()
        val categories = Store.lots.filter { it["id"].asString in followed }.map { it["categoryId"] }.toSet()
        val liked = open.filter { it["categoryId"] in categories && it["id"].asString !in followed }
        return (liked.ifEmpty { open }).map { lot ->
            JsonObject().apply {
                add("lotId", lot["id"])
                add("score", JsonPrimitive(lot["followersCount"].asInt + lot["bidsCount"].asInt))
            }
        }.sortedByDescending { it["score"].asInt }.take(url.queryParameter("amount")?.toInt() ?: 10)
    }
}

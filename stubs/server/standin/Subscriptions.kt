/*
 * Stand-in for the notification service's subscription endpoints (mybva/notifications/api):
 * GET /notification/notification/authenticated/subscription/{language} answers the signed-in user's
 * subscriptions from the user's "subscriptions" entry in Store, and PUT to
 * /notification/notification/authenticated/subscription writes the e-mail and push flags it sends
 * back into that entry.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Subscriptions : Route {
    private const val PREFIX = "/notification/notification/authenticated/subscription"

    override fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath?.takeIf { it.startsWith(PREFIX) } ?: return null
        val user = Store.user(request) ?: return json(JsonObject().apply { addProperty("error", "unauthorized") }, 401)
        val subscriptions = user.getAsJsonObject("subscriptions") ?: JsonObject().apply {
            addProperty("subscribedEmail", false)
            add("messageSubscriptions", JsonArray())
            user.add("subscriptions", this)
        }
        if (request.method == "PUT") {
            val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
            subscriptions.add("subscribedEmail", body["subscribedEmail"])
            body.getAsJsonArray("messageSubscriptions").map { it.asJsonObject }.forEach { change ->
                subscriptions.getAsJsonArray("messageSubscriptions").map { it.asJsonObject }
                    .filter { it["messageCase"] == change["messageCase"] && it["statusType"] == change["statusType"] }
                    .forEach { listOf("email", "sms", "push").forEach { key -> it.add(key, change[key]) } }
            }
            return MockResponse().setResponseCode(204)
        }
        return json(subscriptions.deepCopy().apply {
            addProperty("subscribedPush", request.requestUrl?.queryParameter("deviceId") != null)
            addProperty("language", path.substringAfterLast("/"))
            addProperty("platform", request.requestUrl?.queryParameter("deviceType"))
        })
    }
}

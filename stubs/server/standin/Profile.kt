/*
 * Stand-in for the legacy REST account calls of the app's API (handlers/UserProfileHandler,
 * mydetails/api/ProfileApi): POST /api/rest/change-password takes the signed-in user's current
 * password and the new one (HTTP 400 when the current one is wrong) and keeps the new one in Store;
 * POST /api/rest/change-email/<address> mails the new address (Accounts.mails) and keeps it as the
 * user's pendingEmail until the user follows the mail's link.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Profile : Route {
    override fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.pathSegments ?: return null
        if (path.take(3) == listOf("api", "rest", "change-email") && path.size == 4 && request.method == "POST") {
            val user = Store.user(request) ?: return MockResponse().setResponseCode(401)
            user.addProperty("pendingEmail", path[3])
            Accounts.mails += path[3] to "change-email"
            return MockResponse().setResponseCode(204)
        }
        if (request.requestUrl?.encodedPath != "/api/rest/change-password" || request.method != "POST") return null
        val user = Store.user(request) ?: return MockResponse().setResponseCode(401)
        val change = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        if (change["existingPassword"]?.asString != user["password"].asString) {
            return json(JsonObject().apply { addProperty("userMessage", "The current password is not correct") }, 400)
        }
        user.add("password", change["newPassword"])
        return MockResponse().setResponseCode(204)
    }
}

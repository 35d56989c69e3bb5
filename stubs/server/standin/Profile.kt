/*
 * Stand-in for the legacy REST account calls of the app's API (handlers/UserProfileHandler,
 * mydetails/api/ProfileApi): POST /api/rest/change-password takes the signed-in user's current
 * password and the new one (HTTP 400 when the current one is wrong) and keeps the new one in Store.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Profile : Route {
    override fun answer(request: RecordedRequest): MockResponse? {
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

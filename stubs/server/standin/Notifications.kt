/*
 * Stand-in for the REST user notifications of the app's API: GET /api/rest/user-notifications
 * lists the signed-in user's notices from Store that are not yet acknowledged (none for a guest),
 * PUT /api/rest/user-notifications/{id} acknowledges one; a BLOCKED notice can't be acknowledged.
 */
package standin

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Notifications : Route {
    private const val PATH = "/api/rest/user-notifications"

    override fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (path != PATH && !path.startsWith("$PATH/")) return null
        val notices = Store.user(request)?.getAsJsonArray("notifications")?.map { it.asJsonObject } ?: emptyList()
        return when (request.method) {
            "GET" -> json(JsonObject().apply {
                add("restUserNotifications", array(notices.filter { it["acknowledged"]?.asBoolean != true }))
            })
            "PUT" -> {
                val notice = notices.firstOrNull { path == "$PATH/${it["id"].asInt}" } ?: return MockResponse().setResponseCode(404)
                if (notice["severity"].asString == "BLOCKED") return MockResponse().setResponseCode(409)
                notice.addProperty("acknowledged", true)
                MockResponse().setResponseCode(204)
            }
            else -> null
        }
    }
}

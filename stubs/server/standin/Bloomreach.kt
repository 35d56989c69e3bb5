/*
 * Stand-in for the marketing platform's API (Bloomreach, mybva/communications/api): the consent
 * categories from Store, and each user's consents, keyed by the customer id the app sends (the user
 * id), read as customer attributes and changed by consent events (action accept or reject). A
 * consent the user never gave has no value.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Bloomreach : Route {
    override fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (!path.matches(Regex("/(data|track)/v2/projects/[^/]+/.*"))) return null
        if (path.endsWith("/consent/categories")) {
            return json(result(true).apply { add("results", array(Store.consentCategories)) })
        }
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val user = Store.user(body.getAsJsonObject("customer_ids")["atlas_id"]?.asString)
            ?: return json(result(false), 404)
        val consents = user.getAsJsonObject("consents") ?: JsonObject().also { user.add("consents", it) }
        return when {
            path.endsWith("/customers/attributes") -> json(result(true).apply {
                add("results", array(body.getAsJsonArray("attributes").map {
                    result(true).apply { add("value", consents[it.asJsonObject["category"].asString]) }
                }))
            })
            path.endsWith("/customers/events") -> {
                val properties = body.getAsJsonObject("properties")
                consents.addProperty(properties["category"].asString, properties["action"].asString == "accept")
                json(result(true).apply { add("results", array(listOf())) })
            }
            else -> null
        }
    }

    private fun result(success: Boolean) = JsonObject().apply { addProperty("success", success) }
}

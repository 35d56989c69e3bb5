/*
 * Stand-in for the account endpoints of the shared API and the accounts gateway: the signed-in
 * buyer's profile (GET and PATCH /buyers/buyers/self), the buyer's personas (/buyers/personas) and
 * account deletion (/api/rest/v2/userdeletion, its /cancel), all from the user's entry in Store.
 * A user whose entry has deletionBlocked gets HTTP 400 on a deletion request.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Accounts : Route {
    private const val DAYS_TO_DELETION = 30

    override fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (path !in listOf("/buyers/buyers/self", "/buyers/personas", "/api/rest/v2/userdeletion", "/api/rest/v2/userdeletion/cancel")) {
            return null
        }
        val user = Store.user(request) ?: return json(JsonObject().apply { addProperty("error", "unauthorized") }, 401)
        return when (path) {
            "/buyers/personas" -> json(array(listOf(JsonObject().apply {
                addProperty("id", user["personaId"].asString)
                addProperty("realm", "TWK")
                addProperty("personaType", if (user["isBusiness"].asBoolean) "Company" else "Buyer")
            })))
            "/buyers/buyers/self" -> {
                if (request.method == "PATCH") update(user, JsonParser.parseString(request.body.readUtf8()).asJsonObject)
                json(profile(user))
            }
            "/api/rest/v2/userdeletion/cancel" -> {
                user.addProperty("scheduledForDeletion", false)
                MockResponse().setResponseCode(204)
            }
            else -> {
                if (request.method == "POST") {
                    if (user["deletionBlocked"]?.asBoolean == true) {
                        return json(JsonObject().apply { addProperty("error", "account blocked") }, 400)
                    }
                    user.addProperty("scheduledForDeletion", true)
                }
                val scheduled = user["scheduledForDeletion"]?.asBoolean == true
                json(JsonObject().apply {
                    addProperty("scheduledForDeletion", scheduled)
                    addProperty("daysLeft", if (scheduled) DAYS_TO_DELETION else null)
                })
            }
        }
    }

    private fun text(obj: JsonObject?, key: String): String? = obj?.get(key)?.takeIf { !it.isJsonNull }?.asString

    /** Writes the fields of a profile update (first and last name, address, phone, PEC) into the user. */
    private fun update(user: JsonObject, body: JsonObject) {
        listOf("firstName", "lastName", "pecCode", "dateOfBirth").forEach { key -> text(body, key)?.let { user.addProperty(key, it) } }
        text(body.getAsJsonObject("mobileNumber"), "number")?.let { user.addProperty("mobileNumber", it) }
        body.getAsJsonObject("address")?.let { address ->
            user.add("registrationAddress", JsonObject().apply {
                addProperty("addressLine1", text(address, "street"))
                addProperty("houseNumber", text(address, "houseNumber"))
                addProperty("houseNumberAddition", text(address, "houseNumberAddition"))
                addProperty("postCode", text(address, "zipCode"))
                addProperty("city", text(address, "city"))
                addProperty("country", text(address, "country")?.uppercase())
            })
        }
    }

    private fun profile(user: JsonObject) = JsonObject().apply {
        val registration = user.getAsJsonObject("registrationAddress")
            ?: user.getAsJsonArray("addresses")?.firstOrNull()?.asJsonObject
        add("buyer", JsonObject().apply {
            addProperty("id", user["buyerId"].asString)
            addProperty("buyerName", user["email"].asString)
            listOf("firstName", "lastName", "email", "mobileNumber", "dateOfBirth", "pecCode").forEach { addProperty(it, text(user, it)) }
            addProperty("platform", "TWK")
            addProperty("isBlocked", user["deletionBlocked"]?.asBoolean == true)
            addProperty("isCompany", user["isBusiness"].asBoolean)
            addProperty("version", 1)
            addProperty("externalBuyerId", user["externalBuyerId"]?.asInt ?: 0)
        })
        add("settings", JsonObject().apply { addProperty("subscribeOnNewsletter", user["newsletter"]?.asBoolean == true) })
        add("addresses", JsonObject().apply {
            add("registration", JsonObject().apply {
                addProperty("id", text(registration, "id") ?: "a-${user["buyerId"].asString}")
                addProperty("firstName", text(user, "firstName"))
                listOf("addressLine1", "houseNumber", "houseNumberAddition", "postCode", "city").forEach { addProperty(it, text(registration, it) ?: "") }
                addProperty("country", text(registration, "country") ?: user["countryCode"].asString)
                addProperty("isRegistrationAddress", true)
                addProperty("isBilling", true)
                addProperty("version", 1)
                addProperty("validity", "VALID")
            })
            add("additional", array(emptyList()))
        })
    }
}

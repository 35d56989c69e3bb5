/*
 * Stand-in for the account services of the shared API that sign-in and registration call
 * (login/, createaccount/, buyerscreening/, mydetails/api/BuyersApi): buyer personas, the buyer and
 * guest profile and its completion, phone verification by SMS code, the Dutch address and Italian
 * CIN checks, the payment portal's verification page, push devices, buyer screening, and the legacy
 * REST registration checks and password and username recovery; for the dashboard (mydetails/api)
 * the profile's edits and account deletion (/api/rest/v2/userdeletion: a user whose entry has
 * deletionBlocked gets HTTP 400; a request schedules the deletion, /cancel takes it back).
 * Answers from the users in Store; the "SMS" and "mail" it sends are kept in sentCodes and mails.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Accounts : Route {
    private const val TRIES = 3
    private const val DAYS_TO_DELETION = 30
    private const val REGISTRATION = "/api/rest/ext123/userregistration"

    /** Phone number -> the last code sent to it by SMS. */
    val sentCodes = ConcurrentHashMap<String, String>()

    /** Mails sent: (address, subject). */
    val mails: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    /** Verification id -> phone number and tries left. */
    private val verifications = ConcurrentHashMap<String, Pair<String, Int>>()

    private val confirmation = Regex("/userverification/phone/verifications/([^/]+)/confirmations")

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath
        val method = request.method
        when (path) {
            "/api/rest/reset-password", "/api/rest/forgot-username" -> {
                val email = body(request)["email"]?.asString
                if (Store.users.none { it["email"].asString.equals(email, true) }) return MockResponse().setResponseCode(404)
                mails += email!! to path.substringAfterLast('/')
                return MockResponse().setResponseCode(200)
            }
            "/postcode/dutch-address" -> return dutchAddress(url.queryParameter("postcode").orEmpty(), url.queryParameter("houseNumber").orEmpty())
            "/userverification/phone/verifications" -> {
                val phone = body(request)["phoneNumber"].asString
                val id = UUID.randomUUID().toString()
                sentCodes[phone] = (100000..999999).random().toString()
                verifications[id] = phone to TRIES
                return json(JsonObject().apply { addProperty("verificationId", id) })
            }
            "/userverification/cin/verify" -> {
                // An Italian codice fiscale: 6 letters, 2 digits, a letter, 2 digits, a letter, 3 digits, a letter.
                val cin = body(request)["cin"].asString.uppercase()
                return if (Regex("[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]\\d{3}[A-Z]").matches(cin)) MockResponse().setResponseCode(204)
                else json(JsonObject().apply {
                    addProperty("errorCode", "invalid_format")
                    add("expectedFormat", JsonArray().apply { add("AAAAAA00A00A000A") })
                }, 400)
            }
        }
        confirmation.matchEntire(path)?.let { return confirm(it.groupValues[1], body(request)) }
        if (path.startsWith(REGISTRATION)) return registration(request, path.removePrefix(REGISTRATION))
        if (path.endsWith("/payment-verification")) return paymentVerification(url)
        val user = Store.user(request)
        return when (path) {
            "/buyers/personas" -> user?.let { json(array(listOf(persona(it)))) } ?: unauthorized()
            "/buyers/guests/self" -> user?.let { json(guest(it)) } ?: unauthorized()
            "/buyers/buyers/self" -> when {
                user == null -> unauthorized()
                method == "POST" -> json(profile(complete(user, body(request))).getAsJsonObject("buyer"))
                user.has("guest") && user["guest"].asBoolean -> MockResponse().setResponseCode(404)
                method == "PATCH" && body(request).has("firstName") -> json(profile(complete(user, body(request))))
                method == "PATCH" -> {
                    body(request).getAsJsonObject("settings")?.get("language")?.let { user.add("language", it) }
                    json(profile(user))
                }
                else -> json(profile(user))
            }
            "/buyers/buyers/self/save-profile-data" -> user?.let {
                json(guest(it.apply { saveAddress(this, body(request)) }))
            } ?: unauthorized()
            "/notification/notification/device" -> user?.let {
                val devices = it.getAsJsonArray("devices") ?: JsonArray().also { array -> it.add("devices", array) }
                val device = url.queryParameter("deviceId")
                if (method == "DELETE") devices.remove(com.google.gson.JsonPrimitive(device))
                else if (devices.none { d -> d.asString == device }) devices.add(device)
                MockResponse().setResponseCode(200)
            } ?: unauthorized()
            "/api/rest/v2/userdeletion" -> user?.let { deletion(it, method.orEmpty()) } ?: unauthorized()
            "/api/rest/v2/userdeletion/cancel" -> user?.let {
                it.addProperty("scheduledForDeletion", false)
                MockResponse().setResponseCode(204)
            } ?: unauthorized()
            "/buyer-screening-api/buyer-screening/result" -> user?.let {
                json(JsonObject().apply { addProperty("result", it["screening"]?.asString ?: "APPROVED") })
            } ?: unauthorized()
            else -> null
        }
    }

    /**
     * The legacy registration of the older account creation: checkEmail/<email> (400 with
     * extraData "invalid" or "inuse"), isVatValid/<number>, and POST of the new user, who signs in
     * with the e-mail address and password given.
     */
    private fun registration(request: RecordedRequest, call: String): MockResponse {
        fun refused(reason: String) = json(JsonObject().apply {
            addProperty("message", "email.$reason")
            addProperty("extraData", reason)
        }, 400)
        val value = java.net.URLDecoder.decode(call.substringAfterLast('/'), "UTF-8")
        return when {
            call.startsWith("/checkEmail/") -> when {
                !Regex(".+@.+\\..+").matches(value) -> refused("invalid")
                Store.users.any { it["email"].asString.equals(value, true) } -> refused("inuse")
                else -> json(JsonObject().apply { addProperty("email", value) })
            }
            call.startsWith("/isVatValid/") ->
                json(JsonObject().apply { addProperty("valid", Regex("[A-Za-z]{2}[A-Za-z0-9]{2,13}").matches(value)) })
            call.isEmpty() && request.method == "POST" -> {
                val registration = body(request)
                val email = registration["email"]?.asString ?: return refused("invalid")
                if (Store.users.any { it["email"].asString.equals(email, true) }) return refused("inuse")
                Store.users = Store.users + JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("email", email)
                    add("password", registration["password"])
                    add("firstName", registration["firstName"])
                    add("lastName", registration["lastName"])
                    addProperty("countryCode", registration["countryIsoCode"]?.asString?.uppercase() ?: "NL")
                    addProperty("buyerId", UUID.randomUUID().toString())
                    addProperty("personaId", UUID.randomUUID().toString())
                    addProperty("isBusiness", registration["businessUser"]?.asBoolean ?: false)
                    registration["companyName"]?.let { add("companyName", it) }
                    registration["vatNumber"]?.let { add("vatNumber", it) }
                    add("followedLots", JsonArray())
                }
                json(registration.apply { remove("password") })
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * The payment portal's verification page for a guest who saved the profile: unpaid until a
     * test marks the persona paid (Store.markPaid); then the profile is complete and the browser goes
     * back to the app with result=success.
     */
    private fun paymentVerification(url: okhttp3.HttpUrl): MockResponse {
        val personaId = url.queryParameter("personaId")
        val user = Store.users.firstOrNull { it["personaId"].asString == personaId }
        if (user == null || personaId !in Store.paid) return html("Payment verification", "<p>Not paid yet</p>")
        user.addProperty("guest", false)
        return MockResponse().setResponseCode(302).setHeader("Location", "${url.queryParameter("redirectUrl")}?result=success")
    }

    /** The user's deletion request: POST asks for it (400 when the account is blocked from deletion). */
    private fun deletion(user: JsonObject, method: String): MockResponse {
        if (method == "POST") {
            if (user["deletionBlocked"]?.asBoolean == true) return json(JsonObject().apply { addProperty("error", "blocked") }, 400)
            user.addProperty("scheduledForDeletion", true)
        }
        val scheduled = user["scheduledForDeletion"]?.asBoolean == true
        return json(JsonObject().apply {
            addProperty("scheduledForDeletion", scheduled)
            addProperty("daysLeft", if (scheduled) DAYS_TO_DELETION else null)
        })
    }

    /** The sign-in service's persona of a user: a guest until the buyer profile is completed. */
    fun persona(user: JsonObject) = JsonObject().apply {
        addProperty("id", user["personaId"].asString)
        addProperty("realm", "TWK")
        addProperty(
            "personaType",
            when {
                user.has("guest") && user["guest"].asBoolean -> "BuyerGuest"
                user["isBusiness"].asBoolean -> "Company"
                else -> "Buyer"
            }
        )
    }

    /** A confirmation of a sent code: a wrong code uses a try, and the last wrong try is refused (403). */
    private fun confirm(id: String, fields: JsonObject): MockResponse {
        val (phone, tries) = verifications[id] ?: return MockResponse().setResponseCode(404)
        val verified = tries > 0 && fields["phoneNumber"].asString == phone && sentCodes[phone] == fields["verificationCode"].asString
        val left = if (verified) tries else tries - 1
        if (left <= 0) return MockResponse().setResponseCode(403)
        verifications[id] = phone to left
        return json(JsonObject().apply {
            addProperty("result", if (verified) "VERIFIED" else "OTP_INVALID")
            addProperty("confirmationId", if (verified) id else "")
            addProperty("availableTries", left)
        })
    }

    private fun dutchAddress(postcode: String, houseNumber: String): MockResponse {
        val code = postcode.replace(" ", "").uppercase()
        val street = Store.streets.firstOrNull { it["postcode"].asString == code }
        return json(JsonObject().apply {
            addProperty("postcode", code)
            addProperty("houseNumber", houseNumber)
            addProperty("street", street?.get("street")?.asString ?: "")
            addProperty("city", street?.get("city")?.asString ?: "")
            if (street == null) addProperty("exception", "Postcode not found")
        })
    }

    /** Takes the profile the app sends (BuyerProfileUpdate): the user is a guest no more. */
    private fun complete(user: JsonObject, update: JsonObject): JsonObject = user.apply {
        addProperty("firstName", update["firstName"].asString)
        addProperty("lastName", update["lastName"].asString)
        update["dateOfBirth"]?.let { add("dateOfBirth", it) }
        update.getAsJsonObject("mobileNumber")?.let { add("mobileNumber", it["number"]) }
        update["pecCode"]?.let { add("pecCode", it) }
        val company = update.getAsJsonObject("company")
        addProperty("isBusiness", company != null)
        company?.let { add("companyName", it["name"]); add("vatNumber", it["vatNumber"]) }
        saveAddress(this, update)
        addProperty("guest", false)
    }

    private fun saveAddress(user: JsonObject, update: JsonObject) {
        val address = update.getAsJsonObject("address") ?: return
        listOf("street", "houseNumber", "houseNumberAddition", "zipCode", "city").forEach { name ->
            address[name]?.let { user.add(name, it) }
        }
        address["country"]?.let { user.addProperty("countryCode", it.asString.uppercase()) }
    }

    private fun guest(user: JsonObject) = JsonObject().apply {
        addProperty("id", user["buyerId"].asString)
        addProperty("displayId", user["buyerId"].asString.take(8))
        listOf("firstName", "lastName", "email", "mobileNumber", "dateOfBirth").forEach { name -> user[name]?.let { add(name, it) } }
        addProperty("platform", "TWK")
        addProperty("isBlocked", false)
        addProperty("isDeactivated", false)
        addProperty("isAddressCompleted", user.has("zipCode"))
    }

    private fun profile(user: JsonObject) = JsonObject().apply {
        fun text(name: String) = user[name]?.asString ?: ""
        val business = user["isBusiness"].asBoolean
        add("buyer", JsonObject().apply {
            addProperty("id", text("buyerId"))
            addProperty("buyerName", "${text("firstName")} ${text("lastName")}")
            listOf("firstName", "lastName", "email", "mobileNumber", "dateOfBirth", "vatNumber", "pecCode")
                .forEach { name -> addProperty(name, text(name)) }
            addProperty("platform", "TWK")
            addProperty("isBlocked", false)
            addProperty("isCompany", business)
            addProperty("version", 1)
            addProperty("externalBuyerId", user["externalBuyerId"]?.asInt ?: 0)
        })
        add("settings", JsonObject().apply { addProperty("subscribeOnNewsletter", user["newsletter"]?.asBoolean ?: false) })
        add("addresses", JsonObject().apply {
            add("registration", JsonObject().apply {
                addProperty("id", text("buyerId"))
                addProperty("firstName", text("firstName"))
                addProperty("addressLine1", text("street"))
                addProperty("houseNumber", text("houseNumber"))
                user["houseNumberAddition"]?.let { add("houseNumberAddition", it) }
                addProperty("postCode", text("zipCode"))
                addProperty("city", text("city"))
                addProperty("country", text("countryCode").lowercase())
                addProperty("isRegistrationAddress", true)
                addProperty("isBilling", true)
                addProperty("version", 1)
                addProperty("validity", "VALID")
            })
            add("additional", JsonArray())
        })
        if (business) add("company", JsonObject().apply {
            addProperty("name", text("companyName"))
            addProperty("vatNumber", text("vatNumber"))
        })
    }

    private fun body(request: RecordedRequest): JsonObject =
        runCatching { JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject }.getOrNull() ?: JsonObject()

    private fun unauthorized() = MockResponse().setResponseCode(401)
}

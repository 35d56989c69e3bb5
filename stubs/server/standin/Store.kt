/*
 * Stand-in for the state of the app's servers (storefront, shared API, sign-in, payments): made-up
 * auctions, lots, categories and users loaded from stubs/server/data.json, held in memory and
 * changed by the requests the stand-in servers answer.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.OffsetDateTime
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.RecordedRequest

object Store {
    /** The stand-in's own address, e.g. https://127.0.0.1:40123, for the URLs it hands out. */
    var base = ""

    lateinit var categories: List<JsonObject>
    lateinit var auctions: List<JsonObject>
    lateinit var lots: List<JsonObject>
    lateinit var users: List<JsonObject>
    /** Euro exchange rates per currency code (the multicurrency service's state). */
    lateinit var euroRates: JsonObject
    lateinit var reviews: List<JsonObject>

    /** The home page's content sections (DATO). */
    lateinit var homepage: JsonObject

    /** Dutch postcodes with their street and city, for the address check. */
    lateinit var streets: List<JsonObject>

    /** The marketing platform's consent categories (Bloomreach). */
    lateinit var consentCategories: List<JsonObject>

    /** Invoice, order and deposit ids that are paid; only a test's own call adds to it. */
    val paid: MutableSet<String> = mutableSetOf()

    /** Deposit state per user id: none until a deposit mutation moves it. */
    val deposits: MutableMap<String, String> = mutableMapOf()

    /** Called with a lot after its bid or followers changed (the live-update socket listens). */
    val listeners = CopyOnWriteArrayList<(JsonObject) -> Unit>()

    /** Called with a user's id, a message type and its data when that user's deposit moved (the live-update socket listens). */
    val depositListeners = CopyOnWriteArrayList<(String, String, JsonObject) -> Unit>()

    init {
        reset()
    }

    /**
     * Loads the data file again. Times in it are minutes from now; each lot and auction gets
     * startDate and endDate from them.
     */
    @Synchronized
    fun reset() {
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        fun list(name: String) = data.getAsJsonArray(name).map { it.asJsonObject }
        categories = list("categories")
        auctions = list("auctions")
        lots = list("lots")
        users = list("users")
        euroRates = data.getAsJsonObject("euroRates")
        reviews = list("reviews")
        homepage = data.getAsJsonObject("homepage")
        streets = list("streets")
        consentCategories = list("consentCategories")
        (auctions + lots).forEach {
            it.addProperty("startDate", date(it["startsInMinutes"].asLong))
            it.addProperty("endDate", date(it["endsInMinutes"].asLong))
        }
        paid.clear()
        deposits.clear()
    }

    fun date(minutesFromNow: Long): String = OffsetDateTime.now().plusMinutes(minutesFromNow).toString()

    fun time(item: JsonObject, key: String): OffsetDateTime = OffsetDateTime.parse(item[key].asString)

    /** An auction's or lot's bidding status from its start and end. */
    fun status(item: JsonObject): String = OffsetDateTime.now().let {
        when {
            it < time(item, "startDate") -> "BIDDING_NOT_YET_OPENED"
            it > time(item, "endDate") -> "BIDDING_CLOSED"
            else -> "BIDDING_OPEN"
        }
    }

    /** A lot by its id or display id. */
    fun lot(id: String?): JsonObject? = lots.firstOrNull { it["id"].asString == id || it["displayId"].asString == id }

    fun auction(id: String?): JsonObject? =
        auctions.firstOrNull { it["id"].asString == id || it["displayId"].asString == id }

    fun user(id: String?): JsonObject? = users.firstOrNull { it["id"].asString == id }

    /** The user whose access token (a JWT whose payload names the user in "sub") the request carries. */
    fun user(request: RecordedRequest): JsonObject? {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.split(".")?.getOrNull(1) ?: return null
        val payload = runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(token))) }.getOrNull()
        return user(payload?.asJsonObject?.get("sub")?.asString)
    }

    /** The ids of the lots a user follows (changed in place). */
    fun followed(user: JsonObject): JsonArray = user.getAsJsonArray("followedLots")

    fun changed(lot: JsonObject) = listeners.forEach { it(lot) }

    fun depositChanged(userId: String, type: String, data: JsonObject) = depositListeners.forEach { it(userId, type, data) }

    /** Marks an invoice or order paid by its id, or a user's requested deposit by the user's id. */
    fun markPaid(id: String) {
        paid.add(id)
        if (deposits[id] == "REQUESTED") {
            deposits[id] = "PAID"
            depositChanged(id, "DepositPaid", JsonObject())
        }
    }

    /** Money as the servers write it. */
    fun money(cents: Long, currency: String = "EUR"): JsonElement =
        JsonObject().apply { addProperty("cents", cents); addProperty("currency", currency) }
}

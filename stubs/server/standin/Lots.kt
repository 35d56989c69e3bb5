/*
 * Stand-in for the storefront's lot fields: lot details and cost estimates, lot lists by id, the
 * personal bid status, my lots, following lots, placing bids and autobids and the platform deposit
 * with its refund (deposit changes go to the live-update socket), all answered from and written to Store.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime
import okhttp3.mockwebserver.RecordedRequest

object Lots {
    val resolvers = mapOf<String, Resolver>(
        "lotDetails" to { args, request -> details(lot(args["displayId"]), Store.user(request)) },
        "estimatedFullPrice" to { args, _ -> cost(lot(args["lotId"]), args["bidAmount"].asLong) },
        "lotsByIdsV2" to { args, request ->
            val input = args.getAsJsonObject("request")
            val ids = (input.getAsJsonArray("ids") ?: JsonArray()) + (input.getAsJsonArray("displayIds") ?: JsonArray())
            val lots = Store.lots.filter { lot -> ids.any { it.asString == lot["id"].asString || it.asString == lot["displayId"].asString } }
            array(Auctions.sortLots(lots, input).map { listing(it, Store.user(request)) })
        },
        "lotPersonalizedDataByIds" to { args, request ->
            array(args.getAsJsonArray("ids").map { id ->
                JsonObject().apply {
                    addProperty("lotId", id.asString)
                    add("personalizedData", personal(lot(id), Store.user(request)))
                }
            })
        },
        "myLotsV2" to { args, request -> myLots(args.getAsJsonObject("request"), user(request)) },
        "favouriteLot" to { args, request -> follow(lot(args["id"]), user(request), true) },
        "unfavouriteLot" to { args, request -> follow(lot(args["id"]), user(request), false) },
        "placeBid" to { args, request -> placeBid(args.getAsJsonObject("bidRequest"), Store.user(request)) },
        "depositStatus" to { _, request ->
            JsonObject().apply {
                addProperty("access", Store.deposits[user(request)["id"].asString] == "PAID")
                addProperty("accessType", "PLATFORM")
            }
        },
        "platformDeposit" to { _, request ->
            val id = user(request)["id"].asString
            if (Store.deposits[id] != "PAID") {
                Store.deposits[id] = "REQUESTED"
                // A user's deposit is paid through the payment order of the user's id (Payments, Store.markPaid).
                Store.depositChanged(id, "PaymentOrderReady", JsonObject().apply { addProperty("paymentOrderId", id) })
            }
            JsonPrimitive(true)
        },
        "refundDeposit" to { _, request ->
            val user = user(request)
            val id = user["id"].asString
            val reason = when {
                Store.deposits[id] != "PAID" -> "NO_ACTIVE_DEPOSIT"
                Store.lots.any { status(it) == "BIDDING_OPEN" && bidStatus(it, user) == "HIGHEST" } -> "HIGHEST_BIDDER"
                else -> null
            }
            // The refund itself fails while the user has unpaid invoices (SBA-002); the deposit stays paid.
            val unpaidInvoices = user.getAsJsonArray("invoices")?.any {
                it.asJsonObject["status"].asString != "PAID" && it.asJsonObject["invoiceNumber"].asString !in Store.paid
            } ?: false
            when {
                reason != null -> Unit
                unpaidInvoices -> Store.depositChanged(id, "RefundFailed", JsonObject().apply {
                    addProperty("depositId", id)
                    addProperty("reasonCode", "SBA-002")
                })
                else -> {
                    Store.deposits[id] = "REFUND_PENDING"
                    Store.depositChanged(id, "RefundPending", JsonObject().apply { addProperty("depositId", id) })
                }
            }
            JsonObject().apply {
                addProperty("refundStatus", if (reason == null) "PENDING" else "DENIED")
                addProperty("rejectionReason", reason)
            }
        },
    )

    /** A lot as lot lists show it (ListingLot, and the fields of MyListingLot). */
    fun listing(lot: JsonObject, user: JsonObject?): JsonObject {
        val auction = Store.auction(lot["auctionId"].asString)!!
        return JsonObject().apply {
            addProperty("__typename", "ListingLot")
            for (key in listOf("id", "displayId", "auctionId", "title", "bidsCount", "followersCount", "startDate", "endDate")) {
                add(key, lot[key])
            }
            addProperty("itemId", lot["displayId"].asString)
            addProperty("biddingStatus", status(lot))
            add("currentBidAmount", Store.money(price(lot), currency(lot)))
            add("image", JsonObject().apply { addProperty("url", Store.base + lot["image"].asString) })
            add("location", location(auction))
            addProperty("saleTerm", saleTerm(lot))
            add("description", lot["description"])
            add("deliveryCountries", auction["deliveryCountries"])
            add("personalizedData", personal(lot, user))
            addProperty("platform", lot["platform"]?.asString ?: "TWK")
        }
    }

    private fun lot(id: JsonElement?): JsonObject =
        Store.lot(id?.takeUnless { it.isJsonNull }?.asString) ?: throw GraphQLError("Lot not found", "NOT_FOUND")

    private fun user(request: RecordedRequest): JsonObject =
        Store.user(request) ?: throw GraphQLError("Not signed in", "UNAUTHENTICATED")

    fun currency(lot: JsonObject) = Store.auction(lot["auctionId"].asString)!!["currency"].asString

    private fun status(lot: JsonObject) = Store.status(lot)

    /** The current bid in cents, null before the first bid. */
    private fun current(lot: JsonObject): Long? = lot["currentBidCents"].takeUnless { it.isJsonNull }?.asLong

    /** What the lot stands at: its current bid, or its opening amount before the first bid. */
    fun price(lot: JsonObject): Long = current(lot) ?: lot["initialCents"].asLong

    private fun saleTerm(lot: JsonObject) = if (status(lot) == "BIDDING_CLOSED") "GUARANTEED_SALE_CLOSED" else "GUARANTEED_SALE"

    /** The first bid is the opening amount; after that the bid rises by a step that grows with it. */
    fun nextMinimalBid(lot: JsonObject): Long {
        val current = current(lot) ?: 0
        if (lot["bidsCount"].asInt == 0) return maxOf(current, lot["initialCents"].asLong)
        val step = when {
            current < 5_000 -> 100L
            current < 50_000 -> 500L
            current < 100_000 -> 1_000L
            current < 500_000 -> 5_000L
            else -> 10_000L
        }
        return current + step
    }

    fun bidStatus(lot: JsonObject, user: JsonObject?): String {
        val bids = bids(lot)
        return when {
            user == null || bids.none { it.asJsonObject["user"].asString == user["id"].asString } -> "NO_BID"
            bids.last().asJsonObject["user"].asString == user["id"].asString -> "HIGHEST"
            else -> "OUTBID"
        }
    }

    private fun personal(lot: JsonObject, user: JsonObject?): JsonObject {
        val bidStatus = bidStatus(lot, user)
        val closed = status(lot) == "BIDDING_CLOSED"
        val followed = user != null && Store.followed(user).any { it.asString == lot["id"].asString }
        return JsonObject().apply {
            addProperty("bidStatus", bidStatus)
            addProperty("personalizedLotStatus", when {
                bidStatus == "HIGHEST" -> if (closed) "WON" else "BID"
                bidStatus == "OUTBID" -> if (closed) "LOST" else "OUTBID"
                followed -> "FAVOURITE"
                else -> "NO_RELATIONS"
            })
            val max = bids(lot).lastOrNull()?.asJsonObject?.takeIf { bidStatus == "HIGHEST" }?.get("max")
            add("maxAutoBidAmount", max?.takeUnless { it.isJsonNull }?.let { Store.money(it.asLong, currency(lot)) } ?: JsonNull.INSTANCE)
            addProperty("b2bRestricted", false)
            addProperty("buyerScreeningResult", "NOT_SCREENED")
        }
    }

    private fun location(auction: JsonObject, days: JsonArray = JsonArray()) = JsonObject().apply {
        addProperty("__typename", "LotLocation")
        add("id", auction["id"])
        add("name", auction["name"])
        for (key in listOf("address1", "postalCode", "city", "countryCode")) add(key, auction[key])
        add("address2", JsonNull.INSTANCE)
        add("days", days)
    }

    /** One day of six hours, some days before (negative) or after the auction's end. */
    private fun day(auction: JsonObject, daysFromEnd: Long) = JsonArray().apply {
        val start = Store.time(auction, "endDate").plusDays(daysFromEnd).withHour(9).withMinute(0).withSecond(0).withNano(0)
        add(JsonObject().apply {
            addProperty("startDate", start.toString())
            addProperty("endDate", start.plusHours(6).toString())
            addProperty("isByAppointment", false)
            add("email", JsonNull.INSTANCE)
            addProperty("isDeliverySchedule", false)
            addProperty("isForkliftAvailable", false)
            add("forkliftCapacity", JsonNull.INSTANCE)
        })
    }

    private fun details(lot: JsonObject, user: JsonObject?): JsonObject {
        val auction = Store.auction(lot["auctionId"].asString)!!
        val currency = currency(lot)
        val detail = listing(lot, user).apply {
            addProperty("__typename", "Lot")
            add("auctioneerId", JsonNull.INSTANCE)
            add("companyId", lot["companyId"])
            add("companyType", JsonNull.INSTANCE)
            addProperty("assignedExplicitly", false)
            addProperty("minimumBidAmountMet", "NO_MINIMUM_BID_AMOUNT")
            add("condition", lot["condition"])
            add("quantity", lot["quantity"])
            addProperty("urlSlug", lot["title"].asString.lowercase().replace(' ', '-') + "-" + lot["displayId"].asString)
            addProperty("marginGood", false)
            add("attributes", lot["attributes"])
            add("customAttributes", JsonArray())
            add("description", JsonObject().apply { add("description", lot["description"]) })
            add("initialAmount", Store.money(lot["initialCents"].asLong, currency))
            if (lot["bidsCount"].asInt == 0) add("currentBidAmount", JsonNull.INSTANCE)
            add("nextMinimalBid", Store.money(nextMinimalBid(lot), currency))
            // A lot's further images (moreImages in the state) follow its main image.
            add("images", JsonArray().apply {
                add(get("image"))
                lot["moreImages"]?.asJsonArray?.forEach { url -> add(JsonObject().apply { addProperty("url", Store.base + url.asString) }) }
            })
            add("videos", JsonArray())
            add("documents", lot["documents"] ?: JsonArray())
            add("categoryInformation", JsonObject().apply { add("categoryLevel2", lot["categoryId"]) })
        }
        return JsonObject().apply {
            add("lot", detail)
            add("auction", Auctions.view(auction))
            add("estimatedFullPrice", cost(lot, nextMinimalBid(lot)))
            add("viewingDays", location(auction, day(auction, -1)))
            add("collectionDays", location(auction, day(auction, 1)))
        }
    }

    /** Costs of a bid: buyer's premium of 15% with VAT on it, and VAT on the bid, at the auction country's rate. */
    private fun cost(lot: JsonObject, bid: Long): JsonObject {
        val currency = currency(lot)
        val vatPercentage = if (Store.auction(lot["auctionId"].asString)!!["countryCode"].asString == "DE") 1900L else 2100L
        val premium = bid * 1500 / 10000
        val premiumVat = premium * vatPercentage / 10000
        val vat = bid * vatPercentage / 10000
        return JsonObject().apply {
            addProperty("__typename", "EstimatedFullPrice")
            add("auctionCosts", Store.money(premium, currency))
            addProperty("buyerPremiumPercentage", 1500)
            add("auctionCostsVat", Store.money(premiumVat, currency))
            addProperty("auctionCostsVatPercentage", vatPercentage)
            add("additionalCosts", JsonArray())
            add("subtotal", Store.money(bid + premium, currency))
            add("total", Store.money(bid + premium + premiumVat + vat, currency))
            add("vat", Store.money(vat, currency))
            addProperty("vatPercentage", vatPercentage)
            add("deposit", lot.getAsJsonObject("deposit")?.let {
                JsonObject().apply {
                    add("type", it["type"])
                    add("triggerAmount", Store.money(it["triggerCents"].asLong, currency))
                    add("amount", Store.money(Bids.DEPOSIT_CENTS, currency))
                }
            })
        }
    }

    /** The user's followed and bid-on lots in the input's scope, sorted and paged (pages count from 1). */
    private fun myLots(input: JsonObject, user: JsonObject): JsonObject {
        val mine = Store.lots.filter { lot ->
            Store.followed(user).any { it.asString == lot["id"].asString } || bidStatus(lot, user) != "NO_BID"
        }
        val lots = Auctions.sortLots(mine.filter {
            val relation = personal(it, user)["personalizedLotStatus"].asString
            when (input["scope"].asString) {
                "ACTIVE" -> status(it) != "BIDDING_CLOSED"
                "WON" -> relation == "WON"
                "LOST" -> relation == "LOST"
                "NEGOTIABLE" -> relation == "UNDER_ALLOCATION"
                else -> true
            }
        }, input)
        // My lots carry the lot's collection days, for the pickup calendar.
        return Auctions.page(lots.map { lot ->
            val auction = Store.auction(lot["auctionId"].asString)!!
            listing(lot, user).apply {
                addProperty("__typename", "MyListingLot")
                add("location", location(auction, day(auction, 1)))
            }
        }, input)
    }

    private fun follow(lot: JsonObject, user: JsonObject, on: Boolean): JsonElement {
        val followed = Store.followed(user)
        val entry = followed.firstOrNull { it.asString == lot["id"].asString }
        if (on == (entry == null)) {
            if (on) followed.add(lot["id"]) else followed.remove(entry)
            lot.addProperty("followersCount", lot["followersCount"].asInt + if (on) 1 else -1)
            Store.changed(lot)
        }
        return JsonPrimitive(true)
    }

    private fun placeBid(bid: JsonObject, user: JsonObject?): JsonElement {
        val lot = lot(bid["lotId"])
        val amount = bid["amountInCents"].asLong
        if (user == null) throw GraphQLError("Sign in to place a bid.", "BID_ERROR", invalidInput = true)
        if (status(lot) != "BIDDING_OPEN") throw GraphQLError("Bidding on this lot is not open.", "BID_ERROR", invalidInput = true)
        if (amount < nextMinimalBid(lot)) throw GraphQLError("Your bid is too low.", "BID_DETAIL_LOW_AMOUNT", invalidInput = true)
        if (needsDeposit(lot, amount) && Store.deposits[user["id"].asString] != "PAID") {
            throw GraphQLError("Pay the deposit to bid on this lot.", "NO_BID_PLATFORM_ACCESS", invalidInput = true)
        }
        // An autobid bids the next minimal bid now and answers higher bids up to its amount.
        val auto = bid["bidType"]?.asString == "AUTO_BID"
        var outbid = bids(lot).lastOrNull()?.asJsonObject
        addBid(lot, user, if (auto) nextMinimalBid(lot) else amount, amount.takeIf { auto })
        while (outbid != null && outbid["user"] != bids(lot).last().asJsonObject["user"]) {
            val max = outbid["max"]?.takeUnless { it.isJsonNull }?.asLong?.takeIf { it >= nextMinimalBid(lot) } ?: break
            val answering = outbid
            outbid = bids(lot).last().asJsonObject
            addBid(lot, Store.user(answering["user"].asString)!!, nextMinimalBid(lot), max)
        }
        Store.changed(lot)
        return JsonPrimitive(true)
    }

    /** A lot's deposit (data.json) asks for the user's paid deposit: a buyer deposit always, a platform one from its trigger amount. */
    private fun needsDeposit(lot: JsonObject, amount: Long) =
        lot.getAsJsonObject("deposit")?.let { it["type"].asString == "BUYER" || amount >= it["triggerCents"].asLong } ?: false

    private fun addBid(lot: JsonObject, user: JsonObject, amount: Long, max: Long?) {
        lot.addProperty("currentBidCents", amount)
        lot.addProperty("bidsCount", lot["bidsCount"].asInt + 1)
        // The app knows its bidder by the persona id (FusionAuth sign-in).
        lot.add("outbidBidderId", lot["highestBidderId"])
        lot.add("highestBidderId", user["personaId"])
        bids(lot).add(JsonObject().apply {
            add("user", user["id"])
            addProperty("amount", amount)
            addProperty("max", max)
            addProperty("date", OffsetDateTime.now().toString())
        })
    }

    fun bids(lot: JsonObject): JsonArray = lot.getAsJsonArray("bids") ?: JsonArray().also { lot.add("bids", it) }
}

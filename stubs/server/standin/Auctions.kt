/*
 * Stand-in for the storefront's auction, category and lot-list GraphQL fields: paged auctions and
 * groups, their facets, categories, an auction with its lots, and lot lists by auction, category,
 * company, location, highlight and trend, all computed from Store and the request's input.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime
import java.util.Locale
import okhttp3.mockwebserver.RecordedRequest

object Auctions {
    val resolvers = mapOf<String, Resolver>(
        "auction" to { args, _ ->
            val auction = Store.auction(args["id"]?.takeIf { !it.isJsonNull }?.asString ?: args["displayId"].asString)
            view(auction ?: throw GraphQLError("Auction not found", "NOT_FOUND"))
        },
        "allAuctionsV2" to { args, _ ->
            val request = args.getAsJsonObject("request")
            val found = auctions(request, strings(request["biddingStatuses"]), values(request["facets"]), ranges(request["rangeFacets"]))
            page(sortAuctions(found, request).map(::view), request)
        },
        "auctionsWithLotDataRecentlyOpenedV2" to { args, _ ->
            val request = args.getAsJsonObject("request")
            val since = OffsetDateTime.now().minusDays(request["numberOfDays"].asLong)
            val found = auctions(request, listOf("BIDDING_OPEN"), emptyList(), emptyList()).filter { time(it, "startDate") >= since }
            page(sortAuctions(found, request).map(::view), request)
        },
        "spotLightAuctionDisplayIds" to { args, _ ->
            val request = args.getAsJsonObject("request")
            val until = OffsetDateTime.now().plusHours(request["offSetInHours"].asLong)
            val found = strings(request["displayIds"]).mapNotNull { Store.auction(it) }
                .filter { status(it) == "BIDDING_OPEN" && time(it, "endDate") > until }
            page(found.map { JsonObject().apply { add("displayId", it["displayId"]) } }, request)
        },
        "allGroups" to { args, _ ->
            val request = args.getAsJsonObject("request")
            val found = auctions(request, strings(request["biddingStatuses"]), values(request["facets"]), ranges(request["rangeFacets"]))
            page(sortAuctions(found, request).map(::group), request)
        },
        "groupFacets" to { args, _ ->
            val request = args.getAsJsonObject("request")
            val statuses = strings(request["biddingStatuses"])
            val values = values(request["valueFacetInputs"])
            val ranges = ranges(request["rangeFacetInputs"])
            val locale = request["locale"].asString
            JsonObject().apply {
                add("valueFacets", array(listOf(facet("countries", auctions(request, statuses, emptyList(), ranges)) { listOf(country(it, locale)) })))
                add("rangeFacets", array(listOfNotNull(range("endDates", auctions(request, statuses, values, emptyList()).map { seconds(it, "endDate") }))))
                add("appliedValueFacets", applied(values))
                add("appliedRangeFacets", array(ranges.map { (id, min, max) -> range(id, listOf(min, max))!! }))
            }
        },
        "auctionFacets" to { args, _ ->
            val values = values(args["valueFacetInputs"])
            val locale = args["locale"].asString
            val found = auctions(args, strings(args["auctionBiddingStatuses"]), emptyList(), emptyList())
            JsonObject().apply {
                add("valueFacets", array(listOf(facet("countries", found) { listOf(country(it, locale)) })))
                add("appliedValueFacets", applied(values))
            }
        },
        "mainCategoriesV2" to { _, _ -> array(Store.categories.filter { it["parentId"].isJsonNull }) },
        "mainCategoryV2" to { args, _ -> category(args["id"].asString) },
        "categoriesV2" to { args, _ -> array(Store.categories.filter { it["parentId"].takeUnless { p -> p.isJsonNull }?.asString == args["mainCategoryId"].asString }) },
        "categoryV2" to { args, _ -> category(args["id"].asString) },
        "additionalInformation" to { args, _ ->
            val auction = auction(args.getAsJsonObject("request")["auctionId"].asString)
            JsonObject().apply {
                addProperty("additionalInformation", "Collection at ${auction["address1"].asString}, ${auction["postalCode"].asString} " +
                    "${auction["city"].asString}. Delivery to ${strings(auction["deliveryCountries"]).joinToString(", ")}.")
            }
        },
        "auctionWithLotsV5" to { args, request ->
            val input = args.getAsJsonObject("request")
            val auction = auction(input["displayId"].asString)
            val lots = lotsOf(auction).filter { matches(it, values(input["valueFacetInputs"]), ranges(input["rangeFacetInputs"])) }
            JsonObject().apply {
                add("auction", view(auction))
                add("lots", listing(sortLots(lots, input), input, request))
            }
        },
        "lotsByAuctionDisplayId" to { args, request ->
            val input = args.getAsJsonObject("request")
            listing(sortLots(lotsOf(auction(input["auctionDisplayId"].asString)), input), input, request)
        },
        "lotsByCategoryIdsV4" to { args, request ->
            val input = args.getAsJsonObject("request")
            val categories = strings(input["categories"])
            val lots = Store.lots.filter { inCategory(it, input["categoryLevel"].asString) in categories }
                .filter { matches(it, values(input["valueFacets"]), ranges(input["rangeFacets"])) }
            listing(sortLots(lots, input), input, request)
        },
        "lotsByCompanyId" to { args, request ->
            val input = args.getAsJsonObject("request")
            val auction = input["auctionDisplayId"]?.takeUnless { it.isJsonNull }?.let { auction(it.asString) }
            val lots = Store.lots.filter { it["companyId"].asLong == input["companyId"].asLong }
                .filter { auction == null || it["auctionId"] == auction["id"] }
            listing(sortLots(lots, input), input, request)
        },
        "lotsByLocationId" to { args, request ->
            val input = args.getAsJsonObject("request")
            // A lot's location is its auction's, and carries the auction's id.
            listing(sortLots(Store.lots.filter { it["auctionId"].asString == input["locationId"].asString }, input), input, request)
        },
        "lotAuctionFacets" to { args, _ ->
            val input = args.getAsJsonObject("request")
            lotFacets(lotsOf(auction(input["auctionDisplayId"].asString)), input)
        },
        "lotCategoryFacetsV2" to { args, _ ->
            val input = args.getAsJsonObject("request")
            lotFacets(Store.lots.filter { inCategory(it, input["categoryLevel"].asString) == input["categoryId"].asString }, input)
        },
        "highlightedLotsV2" to { args, request ->
            val input = args.getAsJsonObject("request")
            val ids = strings(input["auctionDisplayIds"]).mapNotNull { Store.auction(it)?.get("id") }
            val lots = Store.lots.filter { it["auctionId"] in ids && !closed(it) }.sortedByDescending { it["followersCount"].asInt }
            listing(lots, input, request)
        },
        "trendingLots" to { args, request ->
            val input = args.getAsJsonObject("request")
            val lots = Store.lots.filter { !closed(it) }
                .sortedWith(compareByDescending<JsonObject> { it["bidsCount"].asInt }.thenByDescending { it["followersCount"].asInt })
            listing(lots, input, request)
        },
    )

    /** An auction as the Auction type: the auctionFragment and detailAuction fields. */
    fun view(auction: JsonObject): JsonObject {
        val lots = lotsOf(auction)
        val ends = lots.map { time(it, "endDate") }
        return auction.deepCopy().apply {
            addProperty("__typename", "Auction")
            addProperty("biddingStatus", status(auction))
            addProperty("lotCount", lots.size)
            addProperty("minEndDate", (ends.minOrNull() ?: time(auction, "endDate")).toString())
            addProperty("maxEndDate", (ends.maxOrNull() ?: time(auction, "endDate")).toString())
            addProperty("urlSlug", auction["name"].asString.lowercase().replace(' ', '-') + "-" + auction["displayId"].asString)
            add("images", array(listOf(JsonObject().apply { addProperty("url", Store.base + auction["image"].asString) })))
            auction["url3dTour"]?.let { addProperty("url3dTour", Store.base + it.asString) }
            // Viewing the day before the auction ends, collection the day after.
            add("viewingDays", array(listOf(location(auction, -1))))
            add("collectionDays", array(listOf(location(auction, 1))))
            addProperty("additionalInformation", true)
            add("documents", JsonArray())
        }
    }

    private fun group(auction: JsonObject) = view(auction).apply {
        addProperty("__typename", "GroupResponse")
        addProperty("groupType", "AUCTION")
        addProperty("lotsClosing", status(auction) == "BIDDING_OPEN" && time(this, "minEndDate") < OffsetDateTime.now().plusDays(1))
        add("pickupLocations", array(listOf(JsonObject().apply { add("city", auction["city"]); add("countryCode", auction["countryCode"]) })))
    }

    private fun location(auction: JsonObject, days: Long) = JsonObject().apply {
        addProperty("__typename", "AuctionLocation")
        add("id", auction["id"])
        add("name", auction["name"])
        listOf("city", "countryCode", "address1", "postalCode").forEach { add(it, auction[it]) }
        val start = time(auction, "endDate").plusDays(days).toEpochSecond()
        add("locationDays", array(listOf(JsonObject().apply {
            addProperty("startDate", start)
            addProperty("endDate", start + 6 * 3600)
            addProperty("isByAppointment", false)
            addProperty("isDeliverySchedule", false)
            addProperty("isForkliftAvailable", false)
        })))
    }

    private fun auction(id: String) = Store.auction(id) ?: throw GraphQLError("Auction $id not found", "NOT_FOUND")

    private fun category(id: String) = Store.categories.firstOrNull { it["id"].asString == id }
        ?: throw GraphQLError("Category $id not found", "NOT_FOUND")

    private fun lotsOf(auction: JsonObject) = Store.lots.filter { it["auctionId"] == auction["id"] }

    private fun time(item: JsonObject, key: String) = Store.time(item, key)

    private fun seconds(item: JsonObject, key: String) = time(item, key).toEpochSecond()

    private fun status(item: JsonObject) = Store.status(item)

    private fun closed(lot: JsonObject) = status(lot) == "BIDDING_CLOSED"

    private fun price(lot: JsonObject) = Lots.price(lot)

    /**
     * The lot's category id at a CategoryLevel: LEVEL1 its main category, LEVEL2 and LEVEL3 its own
     * (the categories here go two levels deep, so a lot's own category is its deepest).
     */
    private fun inCategory(lot: JsonObject, level: String): String? {
        val own = Store.categories.first { it["id"] == lot["categoryId"] }
        return when (level) {
            "LEVEL1" -> own["parentId"].takeUnless { it.isJsonNull }?.asString ?: own["id"].asString
            "LEVEL2", "LEVEL3" -> own["id"].asString
            else -> null
        }
    }

    /** A country facet value: the country code in lower case, as the app matches it, and its name. */
    private fun country(auction: JsonObject, locale: String) = auction["countryCode"].asString.let {
        it.lowercase(Locale.ROOT) to Locale("", it).getDisplayCountry(Locale.forLanguageTag(locale))
    }

    /** The auctions with one of the statuses (any when none), value facets and endDates ranges. */
    private fun auctions(
        request: JsonObject,
        statuses: List<String>,
        values: List<Pair<String, List<String>>>,
        ranges: List<Triple<String, Long, Long>>
    ) = Store.auctions.filter { auction ->
        (statuses.isEmpty() || status(auction) in statuses) &&
            (request["hideZeroLotAuctions"]?.asBoolean != true || lotsOf(auction).isNotEmpty()) &&
            values.all { (_, v) -> v.isEmpty() || country(auction, "en").first in v } &&
            ranges.all { (_, min, max) -> seconds(auction, "endDate") in min..max }
    }

    private fun sortAuctions(auctions: List<JsonObject>, request: JsonObject): List<JsonObject> {
        val sortBy = request["sortBy"].asString
        val sorted = auctions.sortedBy { time(it, if (sortBy.startsWith("START")) "startDate" else "endDate") }
        return if (sortBy.endsWith("DESC")) sorted.reversed() else sorted
    }

    /** The lots in a LotsSortingOption's order; without one, in the auctions' own order. */
    fun sortLots(lots: List<JsonObject>, request: JsonObject): List<JsonObject> {
        val sortBy = request["sortBy"]?.takeUnless { it.isJsonNull }?.asString ?: return lots
        val sorted = when (sortBy.substringBeforeLast('_')) {
            "END_DATE" -> lots.sortedBy { time(it, "endDate") }
            "BIDS_COUNT" -> lots.sortedBy { it["bidsCount"].asInt }
            "PRICE" -> lots.sortedBy { price(it) }
            "FOLLOWERS_COUNT" -> lots.sortedBy { it["followersCount"].asInt }
            else -> lots // LOT_NUMBER and SPOTLIGHT: the auctions' own order
        }
        return if (sortBy.endsWith("DESC")) sorted.reversed() else sorted
    }

    /** The lot's values (value to name) for a value facet. */
    private fun lotValues(lot: JsonObject, id: String, locale: String): List<Pair<String, String>> {
        val auction = Store.auction(lot["auctionId"].asString)!!
        val category = { level: String -> Store.categories.first { it["id"].asString == inCategory(lot, level) }.let { it["id"].asString to it["name"].asString } }
        return when (id) {
            "categoryLevel1" -> listOf(category("LEVEL1"))
            "categoryLevel2" -> listOf(category("LEVEL2"))
            "countries" -> listOf(country(auction, locale))
            "cities" -> listOf(auction["city"].asString to auction["city"].asString)
            "brands" -> attribute(lot, "Brand")?.let { listOf(it to it) } ?: emptyList()
            "auctions" -> listOf(auction["id"].asString to auction["name"].asString)
            "status" -> (if (closed(lot)) "CLOSED" else "AVAILABLE").let { listOf(it to it) }
            else -> emptyList()
        }
    }

    /** The lot's value for a range facet: cents, epoch seconds or a year. */
    private fun lotRange(lot: JsonObject, id: String): Long? = when (id) {
        "amounts" -> price(lot)
        "endDates" -> seconds(lot, "endDate")
        "yearsBuilt" -> attribute(lot, "Year")?.toLongOrNull()
        else -> null
    }

    private fun attribute(lot: JsonObject, name: String) =
        lot.getAsJsonArray("attributes")?.map { it.asJsonObject }?.firstOrNull { it["name"].asString == name }?.get("value")?.asString

    private fun matches(lot: JsonObject, values: List<Pair<String, List<String>>>, ranges: List<Triple<String, Long, Long>>, locale: String = "en") =
        values.all { (id, v) -> v.isEmpty() || lotValues(lot, id, locale).any { it.first in v } } &&
            ranges.all { (id, min, max) -> lotRange(lot, id)?.let { it in min..max } ?: false }

    /** A LotFacetsResponse over the lots: each facet counted with the other facets applied; one with no values is left out, as a range is. */
    private fun lotFacets(lots: List<JsonObject>, request: JsonObject): JsonObject {
        val values = values(request["valueFacetInputs"])
        val ranges = ranges(request["rangeFacetInputs"])
        val locale = request["locale"].asString
        val size = request["valueFilterResultSize"]?.takeUnless { it.isJsonNull }?.asInt ?: Int.MAX_VALUE
        return JsonObject().apply {
            addProperty("__typename", "LotFacetsResponse")
            add("valueFacets", array(strings(request["requestedValueFacetInputs"]).map { id ->
                facet(id, lots.filter { matches(it, values.filter { v -> v.first != id }, ranges, locale) }, size) { lotValues(it, id, locale) }
            }.filter { it.getAsJsonArray("filters").size() > 0 }))
            add("rangeFacets", array(strings(request["requestedRangeFacetInputs"]).mapNotNull { id ->
                range(id, lots.filter { matches(it, values, ranges.filter { r -> r.first != id }, locale) }.mapNotNull { lotRange(it, id) })
            }))
            add("appliedValueFacets", applied(values))
            add("appliedRangeFacets", array(ranges.map { (id, min, max) -> range(id, listOf(min, max))!! }))
        }
    }

    private fun facet(id: String, items: List<JsonObject>, size: Int = Int.MAX_VALUE, valuesOf: (JsonObject) -> List<Pair<String, String>>) =
        JsonObject().apply {
            addProperty("identifier", id)
            add("filters", array(items.flatMap(valuesOf).groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.take(size).map { (value, count) ->
                JsonObject().apply {
                    addProperty("name", value.second)
                    addProperty("value", value.first)
                    addProperty("count", count)
                }
            }))
        }

    private fun range(id: String, values: List<Long>) = values.takeIf { it.isNotEmpty() }?.let {
        JsonObject().apply {
            addProperty("identifier", id)
            addProperty("min", it.min())
            addProperty("max", it.max())
        }
    }

    private fun applied(values: List<Pair<String, List<String>>>) = array(values.map { (id, v) ->
        JsonObject().apply {
            addProperty("identifier", id)
            add("filters", array(v.map { JsonPrimitive(it) }))
        }
    })

    /** Value facet inputs, which name their values "values" or "filters". */
    private fun values(element: JsonElement?) = list(element).map { it["identifier"].asString to strings(it["values"] ?: it["filters"]) }

    private fun ranges(element: JsonElement?) = list(element).map { Triple(it["identifier"].asString, it["min"].asLong, it["max"].asLong) }

    private fun list(element: JsonElement?) = element?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

    private fun strings(element: JsonElement?) = element?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

    /** The lots as ListingLots, paged as the request asks. */
    private fun listing(lots: List<JsonObject>, input: JsonObject, request: RecordedRequest): JsonObject {
        val user = Store.user(request)
        return page(lots, input).apply {
            addProperty("__typename", "ListingLots")
            add("results", array(getAsJsonArray("results").map { Lots.listing(it.asJsonObject, user) }))
        }
    }

    /** One page (numbered from 1) of the items, with the paging fields. */
    fun page(items: List<JsonElement>, request: JsonObject): JsonObject {
        val number = request["pageNumber"].asInt
        val size = request["pageSize"].asInt
        val from = ((number - 1) * size).coerceIn(0, items.size)
        return JsonObject().apply {
            addProperty("pageNumber", number)
            addProperty("pageSize", size)
            addProperty("totalSize", items.size)
            addProperty("hasNext", from + size < items.size)
            add("results", array(items.drop(from).take(size)))
        }
    }
}

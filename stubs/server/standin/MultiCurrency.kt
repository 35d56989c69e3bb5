/*
 * Stand-in for the multicurrency service (multicurrency/api): GET /multicurrency/exchange-rates
 * answers, for each requested base currency, its rate into every currency Store knows, worked out
 * from the euro rates in the state.
 */
package standin

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object MultiCurrency : Route {
    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl?.takeIf { it.encodedPath == "/multicurrency/exchange-rates" } ?: return null
        val bases = url.queryParameter("baseCurrencies").orEmpty().split(",").map { it.trim() }
            .filter { Store.euroRates.has(it) }
        return json(array(bases.map { base ->
            JsonObject().apply {
                addProperty("baseCurrency", base)
                add("rates", array(Store.euroRates.keySet().filter { it != base }.map { currency ->
                    JsonObject().apply {
                        addProperty("currency", currency)
                        addProperty("rate", Store.euroRates[currency].asDouble / Store.euroRates[base].asDouble)
                    }
                }))
            }
        }))
    }
}

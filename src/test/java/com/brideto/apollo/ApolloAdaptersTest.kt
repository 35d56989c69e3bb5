/*
 * Checks two parts of the GraphQL layer without a server. Operations must serialize their
 * variables into the expected maps. DateTimeAdapter must read ISO local date-time text, and also
 * epoch milliseconds given as a number or as a string.
 */
package com.brideto.apollo

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.brideto.GetLotDetailQuery
import com.brideto.PlaceBidMutation
import com.brideto.type.BidRequest
import com.brideto.type.BidType
import com.brideto.type.Currency
import com.brideto.type.Platform
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class ApolloAdaptersTest {

    /**
     * serializeVariables writes only name/value pairs, so the helper opens an object first and
     * closes it afterwards, then returns the root as nested maps for comparison.
     */
    private fun variablesOf(write: (MapJsonWriter) -> Unit): Any? {
        val writer = MapJsonWriter()
        writer.beginObject()
        write(writer)
        writer.endObject()
        return writer.root()
    }

    @Test
    fun variablesAdaptersWriteTheOperationsVariables() {
        val bid = PlaceBidMutation(BidRequest(1250L, BidType.AUTO_BID, Currency.EUR, "lot-1"))
        assertEquals(
            mapOf(
                "bidRequest" to mapOf(
                    "amountInCents" to 1250L,
                    "bidType" to "AUTO_BID",
                    "currency" to "EUR",
                    "lotId" to "lot-1"
                )
            ),
            variablesOf { bid.serializeVariables(it, CustomScalarAdapters.Empty) }
        )

        val lot = GetLotDetailQuery(displayId = "A1-2-3", locale = "en", platform = Platform.BVA)
        assertEquals(
            mapOf("displayId" to "A1-2-3", "locale" to "en", "platform" to "BVA"),
            variablesOf { lot.serializeVariables(it, CustomScalarAdapters.Empty) }
        )
    }

    private fun readDate(json: String): LocalDateTime {
        // The value is wrapped as {"d":...} and the reader is moved past the name, so
        // DateTimeAdapter starts on the value token just as it would inside a response.
        val reader = BufferedSourceJsonReader(Buffer().writeUtf8("""{"d":$json}"""))
        reader.beginObject()
        reader.nextName()
        return DateTimeAdapter.fromJson(reader, CustomScalarAdapters.Empty)
    }

    @Test
    fun dateTimeAdapterReadsIsoLocalTextAndEpochMillis() {
        assertEquals(LocalDateTime.of(2024, 5, 1, 10, 15, 30), readDate("\"2024-05-01T10:15:30\""))
        // The expected value converts the instant in the system default zone, so the assertion
        // holds whatever zone the test machine uses.
        val epochInDeviceTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(1714558530000), ZoneId.systemDefault())
        assertEquals(epochInDeviceTime, readDate("1714558530000"))
        assertEquals(epochInDeviceTime, readDate("\"1714558530000\""))
    }
}

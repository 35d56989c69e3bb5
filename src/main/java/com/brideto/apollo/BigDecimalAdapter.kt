/*
 * Converts the BigDecimal GraphQL scalar between JSON and BigDecimal for Apollo.
 */
package com.brideto.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.math.BigDecimal

/**
 * Adapter for the BigDecimal scalar; accepts a JSON number or a numeric string.
 */
object BigDecimalAdapter : Adapter<BigDecimal> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BigDecimal {
        return when (reader.peek()) {
            // Built from the number's text, so the digits never pass through a double and lose
            // precision.
            JsonReader.Token.NUMBER, JsonReader.Token.LONG -> BigDecimal(reader.nextNumber().value)
            else -> BigDecimal(reader.nextString()!!)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BigDecimal) {
        // BigDecimal.toString may use exponent notation, for example 1E+3, which is still a valid
        // JSON number.
        writer.value(JsonNumber(value.toString()))
    }
}

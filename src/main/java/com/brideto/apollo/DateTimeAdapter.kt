/*
 * Converts the TbaDate scalar between JSON and LocalDateTime for Apollo. Values that carry an
 * offset, and values given as epoch milliseconds, are shifted into the device's default zone.
 */
package com.brideto.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Adapter for the TbaDate scalar. Reads the same forms as network/adapter/DateTimeConverter: an ISO
 * date time with offset (shown in device time), an ISO local date time, or epoch milliseconds (device time).
 */
object DateTimeAdapter : Adapter<LocalDateTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDateTime {
        return when (reader.peek()) {
            // A JSON number is read as epoch milliseconds.
            JsonReader.Token.NUMBER, JsonReader.Token.LONG -> fromEpochMillis(reader.nextLong())
            else -> parse(reader.nextString()!!)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalDateTime) {
        // Writes the value with the device's current offset, so on the way out it is tied back to
        // an instant.
        writer.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value.atZone(ZoneId.systemDefault())))
    }

    /**
     * Tries the offset form first, then the local form, then epoch milliseconds written as text. A
     * string that matches none of these fails in toLong with NumberFormatException. For example,
     * "1000" fails both formatters and becomes one second past the epoch in device time.
     */
    private fun parse(value: String): LocalDateTime {
        return try {
            ZonedDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME).let {
                // The offset is dropped after converting, so the result is wall-clock time in the
                // device zone.
                LocalDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault())
            }
        } catch (exception: DateTimeParseException) {
            try {
                LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            } catch (exception: DateTimeParseException) {
                fromEpochMillis(value.toLong())
            }
        }
    }

    private fun fromEpochMillis(millis: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
}

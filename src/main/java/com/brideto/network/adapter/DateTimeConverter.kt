package com.brideto.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * A [JsonSerializer] and [JsonDeserializer] for transporting a [LocalDateTime] to/from an ISO 8601 date time string.
 * The incoming date string will be parsed as a temporal accessor, and then converted to a LocalDateTime.
 *
 * @see java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
 */
class DateTimeConverter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {

    /**
     * The output carries the device's current offset, for example "+01:00" in a zone one hour
     * ahead of UTC.
     */
    override fun serialize(
        time: LocalDateTime,
        type: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // A LocalDateTime has no offset of its own, so it is taken to be in the system default zone.
        return JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time.atZone(ZoneId.systemDefault())))
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext,
    ): LocalDateTime? {
        // An empty string maps to null instead of failing to parse.
        if (json.asString.isNullOrEmpty())
            return null

        // Parse as a date/time with an offset and convert it to the system default zone.
        return try {
            // The instant is kept and shown in device time, so "T10:00Z" becomes 11:00 in a zone
            // one hour ahead of UTC.
            ZonedDateTime.parse(json.asString, DateTimeFormatter.ISO_OFFSET_DATE_TIME).let {
                LocalDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault())
            }
        } catch (exception: DateTimeParseException) {
            // Try parsing date/time without any zone or offset.
            try {
                // With no offset, the wall-clock time is kept unchanged.
                LocalDateTime.parse(json.asString, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            } catch (exception: DateTimeParseException) {
                // Fall back to epoch milliseconds, shown in device time.
                Instant.ofEpochMilli(json.asString.toLong()).let {
                    // Like the offset branch, this gives device time. A
                    // non-numeric string makes toLong throw NumberFormatException, which is not a
                    // JsonParseException.
                    LocalDateTime.ofInstant(it, ZoneId.systemDefault())
                }
            }
        }
    }
}

/*
 * Converts lot location fragments between GraphQL JSON and Kotlin data classes, using one Apollo
 * adapter for the location and one for each of its days. Reading walks the object's fields in
 * whatever order they arrive, keeps each in a nullable local, and builds the data class once the
 * field loop ends. The location adapter reads its days array through the Day adapter wrapped with
 * obj() and list(), so each array element is opened as an object and decoded by Day.fromJson.
 * Writing emits fields in the fixed order of RESPONSE_NAMES and leaves opening and closing the
 * object to the obj() wrapper.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brideto.apollo.DateTimeAdapter
import java.time.LocalDateTime

object LotLocationFragmentImpl_ResponseAdapter {
  object Day : Adapter<com.brideto.fragment.LotLocationFragment.Day> {
    /**
     * Positions in this list must match the branch numbers in fromJson, because selectName returns
     * the index of the matched name; for example "email" maps to branch 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "isByAppointment", "email",
        "isDeliverySchedule", "isForkliftAvailable", "forkliftCapacity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.LotLocationFragment.Day {
      var __startDate: LocalDateTime? = null
      var __endDate: LocalDateTime? = null
      var __isByAppointment: Boolean? = null
      var __email: String? = null
      var __isDeliverySchedule: Boolean? = null
      var __isForkliftAvailable: Boolean? = null
      var __forkliftCapacity: Int? = null
      // Loops until selectName yields a value outside 0..6, which ends the field loop; a field
      // that appears twice simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The dates go through the custom DateTimeAdapter wrapped in nullable(), so a JSON null
          // leaves the local null instead of reaching that adapter.
          0 -> __startDate = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> __endDate = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> __isByAppointment = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> __email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __isDeliverySchedule = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> __isForkliftAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> __forkliftCapacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The three Boolean flags are required: if any is absent from the response, its local stays
      // null and !! throws NullPointerException. The dates, email and forkliftCapacity may be
      // null.
      return com.brideto.fragment.LotLocationFragment.Day(
        startDate = __startDate,
        endDate = __endDate,
        isByAppointment = __isByAppointment!!,
        email = __email,
        isDeliverySchedule = __isDeliverySchedule!!,
        isForkliftAvailable = __isForkliftAvailable!!,
        forkliftCapacity = __forkliftCapacity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.LotLocationFragment.Day
    ) {
      // Writes only field names and values; the caller's obj() wrapper, as with Day.obj() in the
      // days list, opens and closes the JSON object around them.
      writer.name("startDate")
      DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("isByAppointment")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isByAppointment)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("isDeliverySchedule")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeliverySchedule)
      writer.name("isForkliftAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isForkliftAvailable)
      writer.name("forkliftCapacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.forkliftCapacity)
    }
  }

  object LotLocationFragment : Adapter<com.brideto.fragment.LotLocationFragment> {
    /**
     * Order matters for the same reason as in Day: index 5 is countryCode and index 6 is days.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "address1", "address2", "postalCode", "city",
        "countryCode", "days")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.LotLocationFragment {
      var __name: String? = null
      var __address1: String? = null
      var __address2: String? = null
      var __postalCode: String? = null
      var __city: String? = null
      var __countryCode: String? = null
      var __days: List<com.brideto.fragment.LotLocationFragment.Day>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __address1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __address2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // countryCode uses the non-null StringAdapter, unlike the other address fields, so it is
          // the only required string in a location.
          5 -> __countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes each array element's object around Day.fromJson, and list()
          // collects the JSON array into a List of days.
          6 -> __days = Day.obj().list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // countryCode and days must both have been read; a response missing either makes !! throw
      // NullPointerException, while an empty days array is accepted as an empty list.
      return com.brideto.fragment.LotLocationFragment(
        name = __name,
        address1 = __address1,
        address2 = __address2,
        postalCode = __postalCode,
        city = __city,
        countryCode = __countryCode!!,
        days = __days!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.LotLocationFragment
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("address1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address1)
      writer.name("address2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address2)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("days")
      // Mirrors the read path: each day is written as an object inside a JSON array.
      Day.obj().list().toJson(writer, customScalarAdapters, value.days)
    }
  }
}

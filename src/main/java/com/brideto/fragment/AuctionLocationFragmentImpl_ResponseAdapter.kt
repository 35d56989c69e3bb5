/*
 * Converts an auction location fragment, with its nested list of location days, between Apollo
 * JSON and Kotlin model objects. The two adapter objects each implement fromJson and toJson. The
 * outer adapter hands each locationDays element to LocationDay through obj().list().nullable(). In
 * Apollo, the obj() wrapper opens and closes the JSON object around the wrapped adapter. So
 * neither fromJson nor toJson here calls beginObject or endObject itself, and a caller using the
 * outer adapter directly must do so.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuctionLocationFragmentImpl_ResponseAdapter {
  object AuctionLocationFragment: Adapter<com.brideto.fragment.AuctionLocationFragment> {
    /**
     * Each name's position is the number selectName returns, and the when branches in fromJson
     * rely on that. For example, "id" sits at 4 and lands in _id, so reordering this list without
     * the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "city",
      "countryCode",
      "address1",
      "address2",
      "id",
      "name",
      "postalCode",
      "locationDays"
    )

    /**
     * Fields may arrive in any order. Each value is held in a local until the object is exhausted,
     * and only then is the model built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.AuctionLocationFragment {
      var _city: String? = null
      var _countryCode: String? = null
      var _address1: String? = null
      var _address2: String? = null
      var _id: String? = null
      var _name: String? = null
      var _postalCode: String? = null
      var _locationDays: List<com.brideto.fragment.AuctionLocationFragment.LocationDay>? = null
      while (true) {
        // selectName skips names not in the list and returns -1 once the object has no more names,
        // which reaches the else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _address1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _address2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other fields, id uses the non-null adapter, so a JSON null here fails while
          // reading.
          4 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null list stays null; otherwise every element is decoded as a LocationDay object.
          7 -> _locationDays = LocationDay.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent id makes _id!! throw. Every other absent field simply stays null; for example,
      // {"id":"7"} yields a fragment whose other seven properties are all null.
      return com.brideto.fragment.AuctionLocationFragment(
        city = _city,
        countryCode = _countryCode,
        address1 = _address1,
        address2 = _address2,
        id = _id!!,
        name = _name,
        postalCode = _postalCode,
        locationDays = _locationDays
      )
    }

    /**
     * Writes all eight fields in a fixed order. Null values are written as explicit JSON nulls
     * rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.AuctionLocationFragment) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("address1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address1)
      writer.name("address2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address2)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("locationDays")
      // Mirrors the read path, writing either null or an array of location day objects.
      LocationDay.obj().list().nullable().toJson(writer, customScalarAdapters, value.locationDays)
    }
  }

  object LocationDay: Adapter<com.brideto.fragment.AuctionLocationFragment.LocationDay> {
    /**
     * Indices 0 to 6 must match the branches in LocationDay.fromJson, in the same way as the outer
     * list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "startDate",
      "endDate",
      "isByAppointment",
      "email",
      "isDeliverySchedule",
      "isForkliftAvailable",
      "forkliftCapacity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.AuctionLocationFragment.LocationDay {
      var _startDate: Long? = null
      var _endDate: Long? = null
      var _isByAppointment: Boolean? = null
      var _email: String? = null
      var _isDeliverySchedule: Boolean? = null
      var _isForkliftAvailable: Boolean? = null
      var _forkliftCapacity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The dates are read as plain longs wrapped in nullable(), so a JSON null or a missing
          // key leaves them null.
          0 -> _startDate = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _endDate = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // isByAppointment is the only required field here; a JSON null fails inside
          // BooleanAdapter.
          2 -> _isByAppointment = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isDeliverySchedule = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isForkliftAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _forkliftCapacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object had no isByAppointment key, the !! below throws while building the day.
      return com.brideto.fragment.AuctionLocationFragment.LocationDay(
        startDate = _startDate,
        endDate = _endDate,
        isByAppointment = _isByAppointment!!,
        email = _email,
        isDeliverySchedule = _isDeliverySchedule,
        isForkliftAvailable = _isForkliftAvailable,
        forkliftCapacity = _forkliftCapacity
      )
    }

    /**
     * Field order follows RESPONSE_NAMES. The enclosing obj() wrapper supplies the surrounding
     * braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.AuctionLocationFragment.LocationDay) {
      writer.name("startDate")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("isByAppointment")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isByAppointment)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("isDeliverySchedule")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeliverySchedule)
      writer.name("isForkliftAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isForkliftAvailable)
      writer.name("forkliftCapacity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.forkliftCapacity)
    }
  }
}

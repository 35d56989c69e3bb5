/*
 * Converts the group fragment between JSON and its data classes, with one adapter object for each
 * class. Each fromJson walks an object's keys and uses selectName against that object's
 * RESPONSE_NAMES to choose a field slot. It hands each value to a scalar, enum, date-time or
 * nested adapter, then builds the immutable instance. toJson writes the same fields back in
 * RESPONSE_NAMES order. The Image and PickupLocation adapters are reached only through
 * obj().list() wrappers in the outer adapter.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.apollo.DateTimeAdapter
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupType
import com.brideto.type.adapter.BiddingStatus_ResponseAdapter
import com.brideto.type.adapter.GroupType_ResponseAdapter
import java.time.LocalDateTime

object AllGroupFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes only the field members and never opens or closes the enclosing object, so the
   * caller must already have the reader or writer positioned inside that object.
   */
  object AllGroupFragment : Adapter<com.brideto.fragment.AllGroupFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.AllGroupFragment {
      // Every slot starts as null so the final constructor call can tell which keys the response
      // supplied. If a key appears twice, the later value overwrites the earlier one.
      var __id: String? = null
      var __name: String? = null
      var __startDate: LocalDateTime? = null
      var __endDate: LocalDateTime? = null
      var __maxEndDate: LocalDateTime? = null
      var __groupType: GroupType? = null
      var __biddingStatus: BiddingStatus? = null
      var __lotCount: Int? = null
      var __lotsClosing: Boolean? = null
      var __deliveryCountries: List<String>? = null
      var __urlSlug: String? = null
      var __images: List<com.brideto.fragment.AllGroupFragment.Image>? = null
      var __pickupLocations: List<com.brideto.fragment.AllGroupFragment.PickupLocation>? = null
      var __url3dTour: String? = null
      while(true) {
        // selectName returns the key's position in RESPONSE_NAMES, so "lotCount" gives 7 and is
        // read with IntAdapter. Any result outside 0..13 falls to the else branch and ends the
        // loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __startDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          3 -> __endDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          4 -> __maxEndDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          5 -> __groupType = GroupType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> __biddingStatus = BiddingStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> __lotCount = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> __lotsClosing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array element by element with the wrapped adapter, so an empty
          // array yields an empty list rather than null.
          9 -> __deliveryCountries = StringAdapter.list().fromJson(reader, customScalarAdapters)
          10 -> __urlSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the field-level Image adapter so that the object around each array element
          // is opened and closed for it.
          11 -> __images = Image.obj().list().fromJson(reader, customScalarAdapters)
          12 -> __pickupLocations = PickupLocation.obj().list().fromJson(reader, customScalarAdapters)
          // Only url3dTour uses the nullable string adapter, so a JSON null here is stored without
          // error.
          13 -> __url3dTour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when a required key never appeared, so a response
      // missing urlSlug, for example, fails here instead of producing a partial object. url3dTour
      // is passed through unchanged and may be null.
      return com.brideto.fragment.AllGroupFragment(
        id = __id!!,
        name = __name!!,
        startDate = __startDate!!,
        endDate = __endDate!!,
        maxEndDate = __maxEndDate!!,
        groupType = __groupType!!,
        biddingStatus = __biddingStatus!!,
        lotCount = __lotCount!!,
        lotsClosing = __lotsClosing!!,
        deliveryCountries = __deliveryCountries!!,
        urlSlug = __urlSlug!!,
        images = __images!!,
        pickupLocations = __pickupLocations!!,
        url3dTour = __url3dTour
      )
    }

    /**
     * Emits the fields in the same order as RESPONSE_NAMES. url3dTour is always written, as JSON
     * null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.AllGroupFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("startDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("maxEndDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.maxEndDate)
      writer.name("groupType")
      GroupType_ResponseAdapter.toJson(writer, customScalarAdapters, value.groupType)
      writer.name("biddingStatus")
      BiddingStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.biddingStatus)
      writer.name("lotCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.lotCount)
      writer.name("lotsClosing")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.lotsClosing)
      writer.name("deliveryCountries")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.deliveryCountries)
      writer.name("urlSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlSlug)
      writer.name("images")
      Image.obj().list().toJson(writer, customScalarAdapters, value.images)
      writer.name("pickupLocations")
      PickupLocation.obj().list().toJson(writer, customScalarAdapters, value.pickupLocations)
      writer.name("url3dTour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url3dTour)
    }

    /**
     * Each position here must match a when branch in fromJson. Reordering this list without
     * renumbering those branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "startDate", "endDate",
        "maxEndDate", "groupType", "biddingStatus", "lotCount", "lotsClosing",
        "deliveryCountries", "urlSlug", "images", "pickupLocations", "url3dTour")
  }

  /**
   * Adapter for one image entry, in which only "url" is recognised and that key is required.
   */
  object Image : Adapter<com.brideto.fragment.AllGroupFragment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.AllGroupFragment.Image {
      var __url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if the element had no url key.
      return com.brideto.fragment.AllGroupFragment.Image(
        url = __url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.AllGroupFragment.Image) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Adapter for one pickup-location entry, in which city is optional and countryCode is required.
   */
  object PickupLocation : Adapter<com.brideto.fragment.AllGroupFragment.PickupLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.AllGroupFragment.PickupLocation {
      var __city: String? = null
      var __countryCode: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // city stays null when it is absent or null, while a missing countryCode throws here.
      return com.brideto.fragment.AllGroupFragment.PickupLocation(
        city = __city,
        countryCode = __countryCode!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.AllGroupFragment.PickupLocation) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }

    /**
     * Index 0 routes to city and index 1 to countryCode in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("city", "countryCode")
  }
}

/*
 * Converts the auction fragment between Apollo JSON streams and its Kotlin data classes, with one
 * adapter object per class. On read, the top-level adapter matches each key against its name list,
 * hands the value to a scalar, enum or nested-list adapter, and builds the result once the loop
 * ends. Collection and viewing days are read twice: first for __typename, then, after a rewind, by
 * the location fragment adapter. On write, keys are emitted in a fixed order without opening or
 * closing the enclosing object, which the caller or obj() supplies. The obj(true) wrapping on the
 * day lists and the rewind in the day adapters depend on each other.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.apollo.DateTimeAdapter
import com.brideto.type.BiddingStatus
import com.brideto.type.adapter.BiddingStatus_ResponseAdapter
import java.time.LocalDateTime

object AuctionFragmentImpl_ResponseAdapter {
  object AuctionFragment : Adapter<com.brideto.fragment.AuctionFragment> {
    /**
     * Positions in this list are the indices that selectName returns and that fromJson's when
     * branches test. Inserting or reordering a name therefore shifts every branch after it; for
     * example, "lotCount" is index 9 and reaches LongAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayId", "name", "description",
        "startDate", "endDate", "minEndDate", "maxEndDate", "biddingStatus", "lotCount",
        "deliveryCountries", "isNeedsDelivery", "urlSlug", "images", "collectionDays",
        "viewingDays", "url3dTour")

    /**
     * Keys may arrive in any order, and each one fills its matching variable; a key that appears
     * twice keeps the last value read. Every field except url3dTour goes through !! at the end, so
     * an absent required key throws NullPointerException instead of yielding a partial object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.AuctionFragment {
      var _id: String? = null
      var _displayId: String? = null
      var _name: String? = null
      var _description: String? = null
      var _startDate: LocalDateTime? = null
      var _endDate: LocalDateTime? = null
      var _minEndDate: LocalDateTime? = null
      var _maxEndDate: LocalDateTime? = null
      var _biddingStatus: BiddingStatus? = null
      var _lotCount: Long? = null
      var _deliveryCountries: List<String>? = null
      var _isNeedsDelivery: Boolean? = null
      var _urlSlug: String? = null
      var _images: List<com.brideto.fragment.AuctionFragment.Image>? = null
      var _collectionDays: List<com.brideto.fragment.AuctionFragment.CollectionDay>? = null
      var _viewingDays: List<com.brideto.fragment.AuctionFragment.ViewingDay>? = null
      var _url3dTour: String? = null
      // The loop runs until selectName returns a value outside 0..16, which breaks out and stops
      // reading this object's keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _startDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          5 -> _endDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          6 -> _minEndDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          7 -> _maxEndDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          8 -> _biddingStatus = BiddingStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _lotCount = LongAdapter.fromJson(reader, customScalarAdapters)
          // An empty JSON array gives an empty list, which passes the !! check; only a missing key
          // fails.
          10 -> _deliveryCountries =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          11 -> _isNeedsDelivery = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _urlSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image elements use plain obj() because the Image adapter reads in one pass and never
          // rewinds.
          13 -> _images = Image.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each day object, which lets CollectionDay.fromJson rewind and read
          // that same object a second time.
          14 -> _collectionDays =
              CollectionDay.obj(true).list().fromJson(reader, customScalarAdapters)
          15 -> _viewingDays =
              ViewingDay.obj(true).list().fromJson(reader, customScalarAdapters)
          // This is the only optional field: with no key it stays null and is passed on without
          // !!.
          16 -> _url3dTour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.AuctionFragment(
        id = _id!!,
        displayId = _displayId!!,
        name = _name!!,
        description = _description!!,
        startDate = _startDate!!,
        endDate = _endDate!!,
        minEndDate = _minEndDate!!,
        maxEndDate = _maxEndDate!!,
        biddingStatus = _biddingStatus!!,
        lotCount = _lotCount!!,
        deliveryCountries = _deliveryCountries!!,
        isNeedsDelivery = _isNeedsDelivery!!,
        urlSlug = _urlSlug!!,
        images = _images!!,
        collectionDays = _collectionDays!!,
        viewingDays = _viewingDays!!,
        url3dTour = _url3dTour
      )
    }

    /**
     * Writes the seventeen keys in RESPONSE_NAMES order but makes no begin-object or end-object
     * calls, so the caller must already have opened the object; the obj() wrappers on the image
     * and day lists do wrap each element.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.AuctionFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayId")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("startDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("minEndDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.minEndDate)
      writer.name("maxEndDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.maxEndDate)
      writer.name("biddingStatus")
      BiddingStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.biddingStatus)
      writer.name("lotCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.lotCount)
      writer.name("deliveryCountries")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.deliveryCountries)
      writer.name("isNeedsDelivery")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isNeedsDelivery)
      writer.name("urlSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlSlug)
      writer.name("images")
      Image.obj().list().toJson(writer, customScalarAdapters, value.images)
      writer.name("collectionDays")
      CollectionDay.obj(true).list().toJson(writer, customScalarAdapters,
          value.collectionDays)
      writer.name("viewingDays")
      ViewingDay.obj(true).list().toJson(writer, customScalarAdapters, value.viewingDays)
      // A null url3dTour is written as JSON null rather than omitted, because its name is always
      // emitted first.
      writer.name("url3dTour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url3dTour)
    }
  }

  /**
   * Reads only __typename itself and delegates the rest of the same JSON object to the location
   * fragment adapter. One object thus yields both a type name and a nested
   * AuctionLocationFragment.
   */
  object CollectionDay : Adapter<com.brideto.fragment.AuctionFragment.CollectionDay> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.AuctionFragment.CollectionDay {
      // A missing __typename throws at the !! below, and only after the fragment has already been
      // read.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the location fragment's fields
      reader.rewind()
      // rewind() relies on the buffered element that the parent's obj(true) provides; the fragment
      // adapter then starts again from the first key of the same object.
      val _fragment =
          AuctionLocationFragmentImpl_ResponseAdapter.AuctionLocationFragment.fromJson(reader,
          customScalarAdapters)
      return com.brideto.fragment.AuctionFragment.CollectionDay(
        __typename = __typename!!,
        auctionLocationFragment = _fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.AuctionFragment.CollectionDay
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's keys land in the same object as
      // __typename, matching the flat layout that fromJson reads.
      AuctionLocationFragmentImpl_ResponseAdapter.AuctionLocationFragment.toJson(writer,
          customScalarAdapters, value.auctionLocationFragment)
    }
  }

  /**
   * Image is a flat object with one required url and no fragment, so it reads in a single pass.
   */
  object Image : Adapter<com.brideto.fragment.AuctionFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.AuctionFragment.Image {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.AuctionFragment.Image(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.AuctionFragment.Image
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Uses the same two-pass read as CollectionDay: __typename first, then a rewind so the location
   * fragment adapter reads the whole object. That is why its list is built with obj(true).
   */
  object ViewingDay : Adapter<com.brideto.fragment.AuctionFragment.ViewingDay> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.AuctionFragment.ViewingDay {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the location fragment's fields
      reader.rewind()
      val _fragment =
          AuctionLocationFragmentImpl_ResponseAdapter.AuctionLocationFragment.fromJson(reader,
          customScalarAdapters)
      return com.brideto.fragment.AuctionFragment.ViewingDay(
        __typename = __typename!!,
        auctionLocationFragment = _fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.AuctionFragment.ViewingDay
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object after __typename, as CollectionDay does.
      AuctionLocationFragmentImpl_ResponseAdapter.AuctionLocationFragment.toJson(writer,
          customScalarAdapters, value.auctionLocationFragment)
    }
  }
}

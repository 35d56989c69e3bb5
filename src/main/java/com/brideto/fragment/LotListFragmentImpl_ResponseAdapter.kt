/*
 * Converts a lot-list fragment and its nested bid amount, image and location objects between JSON
 * and the fragment's data classes. Each nested object has its own adapter with the same shape: a
 * RESPONSE_NAMES list, a fromJson that loops over keys and assigns into nullable locals by matched
 * index, and a toJson that writes the fields back in list order. The top adapter reaches the
 * nested ones through obj(), which opens and closes their JSON objects. So every fromJson and
 * toJson here runs inside an object that is already open.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.time.LocalDateTime

object LotListFragmentImpl_ResponseAdapter {

  object LotListFragment : Adapter<com.brideto.fragment.LotListFragment> {
    /**
     * The position of each name is the branch number fromJson matches on: "bidsCount" sits at
     * index 5, so a bidsCount key lands in branch 5. Inserting or reordering names here without
     * renumbering the when branches would put values into the wrong locals.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "itemId", "displayId", "auctionId", "title",
        "bidsCount", "followersCount", "biddingStatus", "currentBidAmount", "endDate", "startDate",
        "image", "location", "saleTerm")


    /**
     * Fills one local per field, in whatever key order the JSON uses, and builds the fragment once
     * selectName reports no further listed name. A key repeated in the input overwrites the
     * earlier value, since each branch is a plain assignment.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.LotListFragment {
      // Every local starts null so that a field never seen in the input can be told apart from one
      // that was read.
      var __id: String? = null
      var __itemId: String? = null
      var __displayId: String? = null
      var __auctionId: String? = null
      var __title: String? = null
      var __bidsCount: Int? = null
      var __followersCount: Int? = null
      var __biddingStatus: com.brideto.type.BiddingStatus? = null
      var __currentBidAmount: com.brideto.fragment.LotListFragment.CurrentBidAmount? = null
      var __endDate: LocalDateTime? = null
      var __startDate: LocalDateTime? = null
      var __image: com.brideto.fragment.LotListFragment.Image? = null
      var __location: com.brideto.fragment.LotListFragment.Location? = null
      var __saleTerm: com.brideto.type.SaleTerm? = null
      while(true) {
        // Any result outside 0 to 13 leaves the loop, and apart from an exception thrown by an
        // adapter this is the only way out.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           __id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           __itemId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           __displayId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // Only auctionId and image are read through nullable(), which accepts a JSON null and
          // stores a Kotlin null.
          3 ->           __auctionId = com.apollographql.apollo3.api.StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 ->           __title = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          5 ->           __bidsCount = com.apollographql.apollo3.api.IntAdapter.fromJson(reader, customScalarAdapters)
          6 ->           __followersCount = com.apollographql.apollo3.api.IntAdapter.fromJson(reader, customScalarAdapters)
          7 ->           __biddingStatus = com.brideto.type.adapter.BiddingStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the nested adapter so that it opens and closes the bid amount's own JSON
          // object around its field loop.
          8 ->           __currentBidAmount = CurrentBidAmount.obj().fromJson(reader, customScalarAdapters)
          9 ->           __endDate = com.brideto.apollo.DateTimeAdapter.fromJson(reader, customScalarAdapters)
          10 ->           __startDate = com.brideto.apollo.DateTimeAdapter.fromJson(reader, customScalarAdapters)
          11 ->           __image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          12 ->           __location = Location.obj().fromJson(reader, customScalarAdapters)
          13 ->           __saleTerm = com.brideto.type.adapter.SaleTerm_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field missing from the input is still null here, so its !! throws a
      // NullPointerException and no fragment is returned; only auctionId and image may be passed
      // on as null.
      return com.brideto.fragment.LotListFragment(
        id = __id!!,
        itemId = __itemId!!,
        displayId = __displayId!!,
        auctionId = __auctionId,
        title = __title!!,
        bidsCount = __bidsCount!!,
        followersCount = __followersCount!!,
        biddingStatus = __biddingStatus!!,
        currentBidAmount = __currentBidAmount!!,
        endDate = __endDate!!,
        startDate = __startDate!!,
        image = __image,
        location = __location!!,
        saleTerm = __saleTerm!!
      )
    }

    /**
     * Writes all fourteen fields in RESPONSE_NAMES order, with auctionId and image written as JSON
     * nulls when absent, so fromJson can read the output back; the enclosing object must already
     * be open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.LotListFragment) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("itemId")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
      writer.name("displayId")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.displayId)
      writer.name("auctionId")
      com.apollographql.apollo3.api.StringAdapter.nullable().toJson(writer, customScalarAdapters, value.auctionId)
      writer.name("title")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("bidsCount")
      com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters, value.bidsCount)
      writer.name("followersCount")
      com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
      writer.name("biddingStatus")
      com.brideto.type.adapter.BiddingStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.biddingStatus)
      writer.name("currentBidAmount")
      CurrentBidAmount.obj().toJson(writer, customScalarAdapters, value.currentBidAmount)
      writer.name("endDate")
      com.brideto.apollo.DateTimeAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      com.brideto.apollo.DateTimeAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
      writer.name("saleTerm")
      com.brideto.type.adapter.SaleTerm_ResponseAdapter.toJson(writer, customScalarAdapters, value.saleTerm)
    }
  }

  object CurrentBidAmount : Adapter<com.brideto.fragment.LotListFragment.CurrentBidAmount> {
    /**
     * Index 0 feeds cents and index 1 feeds currency in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("cents", "currency")


    /**
     * For {"cents": 1500, "currency": ...} selectName returns 0 then 1, storing 1500 as a Long and
     * the decoded currency; if either key is missing, the !! in the constructor call throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.LotListFragment.CurrentBidAmount {
      var __cents: Long? = null
      var __currency: com.brideto.type.Currency? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           __cents = com.apollographql.apollo3.api.LongAdapter.fromJson(reader, customScalarAdapters)
          1 ->           __currency = com.brideto.type.adapter.Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.LotListFragment.CurrentBidAmount(
        cents = __cents!!,
        currency = __currency!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.LotListFragment.CurrentBidAmount) {
      writer.name("cents")
      com.apollographql.apollo3.api.LongAdapter.toJson(writer, customScalarAdapters, value.cents)
      writer.name("currency")
      com.brideto.type.adapter.Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
  }

  /**
   * Reads and writes the single url field; the lot adapter wraps it in nullable(), so a null image
   * is handled there and never reaches this adapter.
   */
  object Image : Adapter<com.brideto.fragment.LotListFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")


    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.LotListFragment.Image {
      var __url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           __url = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.LotListFragment.Image(
        url = __url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.LotListFragment.Image) {
      writer.name("url")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * city goes through NullableStringAdapter, so it may be null, while a missing countryCode makes
   * the !! in fromJson throw.
   */
  object Location : Adapter<com.brideto.fragment.LotListFragment.Location> {
    val RESPONSE_NAMES: List<String> = listOf("city", "countryCode")


    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.LotListFragment.Location {
      var __city: String? = null
      var __countryCode: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           __city = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           __countryCode = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.LotListFragment.Location(
        city = __city,
        countryCode = __countryCode!!
      )
    }

    /**
     * Writes city even when it is null, as a JSON null, so both keys are always present in the
     * output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.LotListFragment.Location) {
      writer.name("city")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("countryCode")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}

/*
 * Converts the JSON of a DetailAuction GraphQL fragment to and from its Kotlin model, with one
 * Apollo Adapter per object type. DetailAuction.fromJson reads the top-level fields by name. It
 * hands dates to DateTimeAdapter, the status to BiddingStatus_ResponseAdapter and the nested
 * arrays to the CollectionDay, ViewingDay and Document adapters through list() and obj().
 * CollectionDay and ViewingDay each read their object twice: once for __typename, then after a
 * rewind through the AuctionLocationFragment adapter, which is why their lists wrap them with
 * obj(true). Each toJson writes the fields back in RESPONSE_NAMES order.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.apollo.DateTimeAdapter
import com.brideto.type.BiddingStatus
import com.brideto.type.adapter.BiddingStatus_ResponseAdapter
import java.time.LocalDateTime

object DetailAuctionImpl_ResponseAdapter {
    object DetailAuction : Adapter<com.brideto.fragment.DetailAuction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.DetailAuction {
      var id: String? = null
      var displayId: String? = null
      var name: String? = null
      var description: String? = null
      var startDate: LocalDateTime? = null
      var endDate: LocalDateTime? = null
      var minEndDate: LocalDateTime? = null
      var maxEndDate: LocalDateTime? = null
      var biddingStatus: BiddingStatus? = null
      var isNeedsDelivery: Boolean? = null
      var deliveryCountries: List<String>? = null
      var lotCount: Long? = null
      var collectionDays: List<com.brideto.fragment.DetailAuction.CollectionDay>? = null
      var viewingDays: List<com.brideto.fragment.DetailAuction.ViewingDay>? = null
      var additionalInformation: Boolean? = null
      var documents: List<com.brideto.fragment.DetailAuction.Document>? = null
      // selectName maps each key to its position in RESPONSE_NAMES, so the when branches must stay
      // in step with that list. For example, "lotCount" is position 11 and is decoded by
      // LongAdapter. A result outside 0..15 takes the else branch and ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> startDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          5 -> endDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          6 -> minEndDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          7 -> maxEndDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          8 -> biddingStatus = BiddingStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> isNeedsDelivery = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // deliveryCountries is an array of strings, and list() applies StringAdapter to each
          // element.
          10 -> deliveryCountries = StringAdapter.list().fromJson(reader, customScalarAdapters)
          11 -> lotCount = LongAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each collection day so that CollectionDay.fromJson can rewind to the
          // start of that object. viewingDays needs the same, while documents at index 15 are read
          // in one pass and use plain obj().
          12 -> collectionDays = CollectionDay.obj(true).list().fromJson(reader, customScalarAdapters)
          13 -> viewingDays = ViewingDay.obj(true).list().fromJson(reader, customScalarAdapters)
          14 -> additionalInformation = BooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> documents = Document.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its key never set the local, so a response missing
      // any of the sixteen fields fails here instead of producing a partial model.
      return com.brideto.fragment.DetailAuction(
        id = id!!,
        displayId = displayId!!,
        name = name!!,
        description = description!!,
        startDate = startDate!!,
        endDate = endDate!!,
        minEndDate = minEndDate!!,
        maxEndDate = maxEndDate!!,
        biddingStatus = biddingStatus!!,
        isNeedsDelivery = isNeedsDelivery!!,
        deliveryCountries = deliveryCountries!!,
        lotCount = lotCount!!,
        collectionDays = collectionDays!!,
        viewingDays = viewingDays!!,
        additionalInformation = additionalInformation!!,
        documents = documents!!
      )
    }

    /**
     * Writes only the name and value pairs; the surrounding beginObject and endObject come from
     * the caller, just as obj() supplies them for the nested adapters. Fields go out in
     * RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailAuction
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

      writer.name("isNeedsDelivery")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isNeedsDelivery)

      writer.name("deliveryCountries")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.deliveryCountries)

      writer.name("lotCount")
      LongAdapter.toJson(writer, customScalarAdapters, value.lotCount)

      writer.name("collectionDays")
      CollectionDay.obj(true).list().toJson(writer, customScalarAdapters, value.collectionDays)

      writer.name("viewingDays")
      ViewingDay.obj(true).list().toJson(writer, customScalarAdapters, value.viewingDays)

      writer.name("additionalInformation")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.additionalInformation)

      writer.name("documents")
      Document.obj().list().toJson(writer, customScalarAdapters, value.documents)
    }

    /**
     * fromJson's when branches depend on the index of each name here, so inserting or reordering a
     * name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayId", "name", "description",
            "startDate", "endDate", "minEndDate", "maxEndDate", "biddingStatus", "isNeedsDelivery", "deliveryCountries",
            "lotCount", "collectionDays", "viewingDays", "additionalInformation", "documents")
  }

    object CollectionDay : Adapter<com.brideto.fragment.DetailAuction.CollectionDay> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.DetailAuction.CollectionDay {
      var __typename: String? = null
      // Only __typename is picked out on this first pass, and the location fields stay in the
      // object for the fragment adapter.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      // AuctionLocationFragment reads its own keys from the start of the same object, and its
      // result is stored as a single property of CollectionDay.
      val auctionLocationFragment =
          AuctionLocationFragmentImpl_ResponseAdapter.AuctionLocationFragment.fromJson(reader, customScalarAdapters)
      return com.brideto.fragment.DetailAuction.CollectionDay(
        __typename!!,
        auctionLocationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailAuction.CollectionDay
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields land in the same JSON object
      // as __typename, matching the single object that fromJson reads twice.
      AuctionLocationFragmentImpl_ResponseAdapter.AuctionLocationFragment.toJson(writer, customScalarAdapters, value.auctionLocationFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

    object ViewingDay : Adapter<com.brideto.fragment.DetailAuction.ViewingDay> {
    /**
     * Uses the same two-pass read as CollectionDay: __typename first, then the location fragment
     * over the rewound object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.DetailAuction.ViewingDay {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val auctionLocationFragment =
          AuctionLocationFragmentImpl_ResponseAdapter.AuctionLocationFragment.fromJson(reader, customScalarAdapters)
      return com.brideto.fragment.DetailAuction.ViewingDay(
        __typename!!,
        auctionLocationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailAuction.ViewingDay
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AuctionLocationFragmentImpl_ResponseAdapter.AuctionLocationFragment.toJson(writer, customScalarAdapters, value.auctionLocationFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

    /**
     * Reads the url and name of one document in a single pass with no rewind, which is why the
     * documents list in DetailAuction wraps it with plain obj().
     */
    object Document : Adapter<com.brideto.fragment.DetailAuction.Document> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.DetailAuction.Document {
      var url: String? = null
      var name: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A document missing either url or name throws NullPointerException here, and that fails the
      // whole DetailAuction parse.
      return com.brideto.fragment.DetailAuction.Document(
        url = url!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailAuction.Document
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * Here url comes first, so index 0 is url and index 1 is name. DocumentFragment lists the same
     * two names the other way round.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "name")
  }
}

/*
 * Converts the JSON for a lot, as seen by the current user, to and from the `MyLotFragment` model
 * using Apollo Kotlin's `Adapter` interface. The outer adapter reads each top-level field and
 * hands nested objects to the sibling adapters in this object: `CurrentBidAmount`, `Image`,
 * `Location`, `PersonalizedData` and, inside `PersonalizedData`, `MaxAutoBidAmount`. Every
 * `fromJson` follows the same pattern. It collects values into nullable locals while `selectName`
 * matches names from its `RESPONSE_NAMES`, then builds the model, asserting that required fields
 * were seen. Every `toJson` writes the same names in a fixed order and leaves opening and closing
 * the surrounding object to its caller.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brideto.apollo.DateTimeAdapter
import com.brideto.type.BidStatus
import com.brideto.type.BiddingStatus
import com.brideto.type.Currency
import com.brideto.type.PersonalizedLotStatus
import com.brideto.type.Platform
import com.brideto.type.SaleTerm
import com.brideto.type.ScreeningResult
import com.brideto.type.adapter.BidStatus_ResponseAdapter
import com.brideto.type.adapter.BiddingStatus_ResponseAdapter
import com.brideto.type.adapter.Currency_ResponseAdapter
import com.brideto.type.adapter.PersonalizedLotStatus_ResponseAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter
import com.brideto.type.adapter.SaleTerm_ResponseAdapter
import com.brideto.type.adapter.ScreeningResult_ResponseAdapter
import java.time.LocalDateTime

object MyLotFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the top-level lot object. Nested objects are reached through `obj()`, which
   * wraps each sibling adapter so it gets its own JSON object.
   */
  object MyLotFragment : Adapter<com.brideto.fragment.MyLotFragment> {
    /**
     * Field order in the input does not matter, because each value is routed by the index that
     * `selectName` returns, not by its position. If a name appears twice, the later value
     * overwrites the earlier local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.MyLotFragment {
      // Every local starts as null, meaning "not seen yet". The null check happens only when the
      // model is built below.
      var auctionId: String? = null
      var biddingStatus: BiddingStatus? = null
      var bidsCount: Int? = null
      var currentBidAmount: com.brideto.fragment.MyLotFragment.CurrentBidAmount? = null
      var deliveryCountries: List<String>? = null
      var description: String? = null
      var displayId: String? = null
      var endDate: LocalDateTime? = null
      var id: String? = null
      var image: com.brideto.fragment.MyLotFragment.Image? = null
      var itemId: String? = null
      var location: com.brideto.fragment.MyLotFragment.Location? = null
      var personalizedData: com.brideto.fragment.MyLotFragment.PersonalizedData? = null
      var saleTerm: SaleTerm? = null
      var startDate: LocalDateTime? = null
      var title: String? = null
      var platform: Platform? = null

      // The loop ends once `selectName` returns an index outside `RESPONSE_NAMES`, which the
      // `else` branch turns into a break.
      while (true) {
        // Each branch index is a position in `RESPONSE_NAMES`. For example, the name "bidsCount"
        // sits at index 2, so it lands in branch 2 and is read as an Int.
        when (reader.selectName(RESPONSE_NAMES)) {
          // `auctionId` uses `StringAdapter.nullable()`, so a JSON null is accepted here and
          // passed through as null.
          0 -> auctionId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> biddingStatus = BiddingStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> bidsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // `obj()` makes `CurrentBidAmount` read its fields inside a nested JSON object instead
          // of the current one.
          3 -> currentBidAmount = CurrentBidAmount.obj().fromJson(reader, customScalarAdapters)
          4 -> deliveryCountries = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> displayId = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> endDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          8 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // `nullable()` wraps the object adapter, so a JSON null yields a null `image` without
          // ever calling `Image.fromJson`.
          9 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> itemId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The `true` argument buffers the location object. `Location.fromJson` calls
          // `reader.rewind()` to read the same object twice, and that needs buffering; without it
          // the rewind has nothing to replay.
          11 -> location = Location.obj(true).fromJson(reader, customScalarAdapters)
          12 -> personalizedData = PersonalizedData.obj().fromJson(reader, customScalarAdapters)
          13 -> saleTerm = SaleTerm_ResponseAdapter.fromJson(reader, customScalarAdapters)
          14 -> startDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          15 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          16 -> platform = Platform_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each `!!` throws a NullPointerException if its required field was absent from the JSON, so
      // a partial object fails here instead of producing a model with holes. Only `auctionId`,
      // `description` and `image` may stay null.
      return  com.brideto.fragment.MyLotFragment(
        auctionId = auctionId,
        biddingStatus = biddingStatus!!,
        bidsCount = bidsCount!!,
        currentBidAmount = currentBidAmount!!,
        deliveryCountries = deliveryCountries!!,
        description = description,
        displayId = displayId!!,
        endDate = endDate!!,
        id = id!!,
        image = image,
        itemId = itemId!!,
        location = location!!,
        personalizedData = personalizedData!!,
        saleTerm = saleTerm!!,
        startDate = startDate!!,
        title = title!!,
        platform = platform!!
      )
    }

    /**
     * This writes only name/value pairs. The enclosing `beginObject`/`endObject` come from whoever
     * calls it, for example an `obj()` wrapper. Each value is written with the same adapter that
     * reads it, so the output can be read back by `fromJson`.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.MyLotFragment) {
      writer.name("auctionId")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.auctionId)
      writer.name("biddingStatus")
      BiddingStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.biddingStatus)
      writer.name("bidsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.bidsCount)
      writer.name("currentBidAmount")
      CurrentBidAmount.obj().toJson(writer, customScalarAdapters, value.currentBidAmount)
      writer.name("deliveryCountries")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.deliveryCountries)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("displayId")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayId)
      writer.name("endDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("itemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
      writer.name("location")
      Location.obj(true).toJson(writer, customScalarAdapters, value.location)
      writer.name("personalizedData")
      PersonalizedData.obj().toJson(writer, customScalarAdapters, value.personalizedData)
      writer.name("saleTerm")
      SaleTerm_ResponseAdapter.toJson(writer, customScalarAdapters, value.saleTerm)
      writer.name("startDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("platform")
      Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    }

    /**
     * The order here defines the branch indices in `fromJson`. Inserting or reordering a name
     * shifts every later index, and the `when` branches must be renumbered to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("auctionId", "biddingStatus", "bidsCount", "currentBidAmount", "deliveryCountries", "description", "displayId", "endDate", "id", "image", "itemId", "location", "personalizedData", "saleTerm", "startDate", "title", "platform")
  }

  /**
   * Reads a location's `__typename` and then lets `LotLocationFragment` read the rest of the same
   * JSON object.
   */
  object Location : Adapter<com.brideto.fragment.MyLotFragment.Location> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.MyLotFragment.Location {
      // Only `__typename` is matched in the first pass; every other key belongs to the fragment's
      // pass.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from the start
      reader.rewind()
      // After the rewind, the fragment adapter reads the same object from its first key. It is
      // called directly, not through `obj()`, so it reads fields of the current object rather than
      // expecting a nested one.
      val lotLocationFragment = LotLocationFragmentImpl_ResponseAdapter.LotLocationFragment.fromJson(reader, customScalarAdapters)
      // `__typename` is required; if it is missing, `!!` throws even though the fragment has
      // already been read.
      return com.brideto.fragment.MyLotFragment.Location(
        __typename = __typename!!,
        lotLocationFragment = lotLocationFragment
      )
    }

    /**
     * Writes `__typename` and then the fragment's fields into one flat object. The fragment's
     * `toJson` is called without opening a nested object, so whatever it writes sits beside
     * `__typename`.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.MyLotFragment.Location) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LotLocationFragmentImpl_ResponseAdapter.LotLocationFragment.toJson(writer, customScalarAdapters, value.lotLocationFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the current bid as an integer amount in `cents` plus a `currency` enum. Both are
   * required.
   */
  object CurrentBidAmount : Adapter<com.brideto.fragment.MyLotFragment.CurrentBidAmount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.MyLotFragment.CurrentBidAmount {
      // `cents` is a Long, so an amount such as 12345 cents is read as the exact integer 12345,
      // with no fractional part to round.
      var cents: Long? = null
      var currency: Currency? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cents = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A bid object missing `cents` or `currency` throws at the `!!`, which makes the whole lot
      // fail to parse.
      return com.brideto.fragment.MyLotFragment.CurrentBidAmount(
        cents = cents!!,
        currency = currency!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.MyLotFragment.CurrentBidAmount) {
      writer.name("cents")
      LongAdapter.toJson(writer, customScalarAdapters, value.cents)
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
    }

    val RESPONSE_NAMES: List<String> = listOf("cents", "currency")
  }

  /**
   * Reads a single required `url`. The lot's `image` field as a whole may still be null; that case
   * is handled by the `nullable()` wrapper in the caller.
   */
  object Image : Adapter<com.brideto.fragment.MyLotFragment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.MyLotFragment.Image {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.brideto.fragment.MyLotFragment.Image(
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.MyLotFragment.Image) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Reads the user-specific part of the lot. Only `maxAutoBidAmount` is optional; the other four
   * fields are asserted with `!!`.
   */
  object PersonalizedData : Adapter<com.brideto.fragment.MyLotFragment.PersonalizedData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.MyLotFragment.PersonalizedData {
      var bidStatus: BidStatus? = null
      var personalizedLotStatus: PersonalizedLotStatus? = null
      var maxAutoBidAmount: com.brideto.fragment.MyLotFragment.MaxAutoBidAmount? = null
      var b2bRestricted: Boolean? = null
      var buyerScreeningResult: ScreeningResult? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bidStatus = BidStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> personalizedLotStatus = PersonalizedLotStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null leaves `maxAutoBidAmount` null, and that null is kept in the model. If the
          // key is absent, the local keeps its initial null too, so both cases produce the same
          // model.
          2 -> maxAutoBidAmount = MaxAutoBidAmount.obj().nullable().fromJson(reader, customScalarAdapters)
          // `b2bRestricted` is read as a non-null Boolean. It must be present as a JSON true or
          // false, or the build below throws.
          3 -> b2bRestricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> buyerScreeningResult = ScreeningResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.brideto.fragment.MyLotFragment.PersonalizedData(
        bidStatus = bidStatus!!,
        personalizedLotStatus = personalizedLotStatus!!,
        maxAutoBidAmount = maxAutoBidAmount,
        b2bRestricted = b2bRestricted!!,
        buyerScreeningResult = buyerScreeningResult!!
      )
    }

    /**
     * Writes the fields in the same order as `RESPONSE_NAMES`. A null `maxAutoBidAmount` is
     * written as a JSON null by the `nullable()` wrapper, not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.MyLotFragment.PersonalizedData) {
      writer.name("bidStatus")
      BidStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.bidStatus)
      writer.name("personalizedLotStatus")
      PersonalizedLotStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.personalizedLotStatus)
      writer.name("maxAutoBidAmount")
      MaxAutoBidAmount.obj().nullable().toJson(writer, customScalarAdapters, value.maxAutoBidAmount)
      writer.name("b2bRestricted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.b2bRestricted)
      writer.name("buyerScreeningResult")
      ScreeningResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.buyerScreeningResult)
    }

    val RESPONSE_NAMES: List<String> = listOf("bidStatus", "personalizedLotStatus", "maxAutoBidAmount", "b2bRestricted", "buyerScreeningResult")
  }

  /**
   * Has the same two fields and rules as `CurrentBidAmount`, but builds the separate
   * `MaxAutoBidAmount` model type, so the two adapters cannot be swapped for each other.
   */
  object MaxAutoBidAmount : Adapter<com.brideto.fragment.MyLotFragment.MaxAutoBidAmount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.MyLotFragment.MaxAutoBidAmount {
      var cents: Long? = null
      var currency: Currency? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cents = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.brideto.fragment.MyLotFragment.MaxAutoBidAmount(
        cents = cents!!,
        currency = currency!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.brideto.fragment.MyLotFragment.MaxAutoBidAmount) {
      writer.name("cents")
      LongAdapter.toJson(writer, customScalarAdapters, value.cents)
      writer.name("currency")
      Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
    }

    /**
     * Index 0 is `cents` and index 1 is `currency`, matching the branches in `fromJson` above.
     */
    val RESPONSE_NAMES: List<String> = listOf("cents", "currency")
  }
}

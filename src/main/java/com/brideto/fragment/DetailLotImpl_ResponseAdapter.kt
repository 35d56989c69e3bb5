/*
 * Converts the JSON for a detailed auction lot into com.brideto.fragment.DetailLot values and
 * back, with one Adapter object per nested shape. The top-level DetailLot adapter passes each
 * nested object or array to the matching adapter object below. Those adapters are wrapped with
 * obj() for the object braces, with list() for arrays and with nullable() where JSON null is
 * accepted, and leaf values go through shared scalar and enum adapters. Every fromJson follows the
 * same pattern: fill nullable locals in a selectName loop keyed by RESPONSE_NAMES, then call the
 * model constructor, where !! enforces the required fields. Every toJson writes name/value pairs
 * in RESPONSE_NAMES order but leaves opening and closing the object to its caller. Document items
 * are the one shape read twice, through a rewind into DocumentFragmentImpl_ResponseAdapter, which
 * is why the documents list uses a buffered obj(true).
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
import com.brideto.apollo.BigDecimalAdapter
import com.brideto.apollo.DateTimeAdapter
import com.brideto.type.Auctioneer
import com.brideto.type.BiddingStatus
import com.brideto.type.BusinessType
import com.brideto.type.Currency
import com.brideto.type.MinimumBidAmountMet
import com.brideto.type.Platform
import com.brideto.type.SaleTerm
import com.brideto.type.adapter.Auctioneer_ResponseAdapter
import com.brideto.type.adapter.BiddingStatus_ResponseAdapter
import com.brideto.type.adapter.BusinessType_ResponseAdapter
import com.brideto.type.adapter.Currency_ResponseAdapter
import com.brideto.type.adapter.MinimumBidAmountMet_ResponseAdapter
import com.brideto.type.adapter.Platform_ResponseAdapter
import com.brideto.type.adapter.SaleTerm_ResponseAdapter
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Inside this object the short names Attribute, Image, Document and so on resolve to the sibling
 * adapter objects, not to the model classes. That is why every model type is spelled out as
 * com.brideto.fragment.DetailLot.X and plain DetailLot here would mean the adapter.
 */
object DetailLotImpl_ResponseAdapter {
  /**
   * Adapter for the whole lot. Its fromJson branches, its toJson writes and RESPONSE_NAMES must
   * agree on the same 36 keys.
   */
  object DetailLot : Adapter<com.brideto.fragment.DetailLot> {
    /**
     * The position of each name is its branch number in fromJson: "id" is 0, "title" is 4,
     * "documents" is 33 and "categoryInformation" is 35. If you insert, remove or reorder a name,
     * renumber the when branches to match, or values land in the wrong locals. toJson writes its
     * keys by hand in this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "displayId",
      "auctioneerId",
      "itemId",
      "title",
      "companyId",
      "companyType",
      "biddingStatus",
      "assignedExplicitly",
      "startDate",
      "endDate",
      "bidsCount",
      "minimumBidAmountMet",
      "appearance",
      "condition",
      "remarks",
      "packaging",
      "quantity",
      "urlSlug",
      "externalReference",
      "marginGood",
      "attributes",
      "customAttributes",
      "description",
      "initialAmount",
      "currentBidAmount",
      "nextMinimalBid",
      "images",
      "videos",
      "location",
      "saleTerm",
      "followersCount",
      "lcaValue",
      "documents",
      "platform",
      "categoryInformation",
    )

    /**
     * Expects the reader to be inside the lot object already, since obj() or the caller opens it.
     * Keys may arrive in any order because selectName maps each name to its list index. For
     * example, with {"title":"A","id":"7",...} the first call returns 4 and stores "A" in __title,
     * and the next returns 0 and stores "7" in __id. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.brideto.fragment.DetailLot {
      // Every local starts as null. After the loop, null means the key never arrived or carried a
      // JSON null, and the constructor call below decides which fields may stay that way.
      var __id: String? = null
      var __displayId: String? = null
      var __auctioneerId: Auctioneer? = null
      var __itemId: String? = null
      var __title: String? = null
      var __companyId: Long? = null
      var __companyType: BusinessType? = null
      var __biddingStatus: BiddingStatus? = null
      var __assignedExplicitly: Boolean? = null
      var __startDate: LocalDateTime? = null
      var __endDate: LocalDateTime? = null
      var __bidsCount: Int? = null
      var __minimumBidAmountMet: MinimumBidAmountMet? = null
      var __appearance: String? = null
      var __condition: String? = null
      var __remarks: String? = null
      var __packaging: String? = null
      var __quantity: Long? = null
      var __urlSlug: String? = null
      var __externalReference: String? = null
      var __marginGood: Boolean? = null
      var __attributes: List<com.brideto.fragment.DetailLot.Attribute>? = null
      var __customAttributes: List<com.brideto.fragment.DetailLot.CustomAttribute>? = null
      var __description: com.brideto.fragment.DetailLot.Description? = null
      var __initialAmount: com.brideto.fragment.DetailLot.InitialAmount? = null
      var __currentBidAmount: com.brideto.fragment.DetailLot.CurrentBidAmount? = null
      var __nextMinimalBid: com.brideto.fragment.DetailLot.NextMinimalBid? = null
      var __images: List<com.brideto.fragment.DetailLot.Image>? = null
      var __videos: List<com.brideto.fragment.DetailLot.Video>? = null
      var __location: com.brideto.fragment.DetailLot.Location? = null
      var __saleTerm: SaleTerm? = null
      var __followersCount: Int? = null
      var __lcaValue: BigDecimal? = null
      var __documents: List<com.brideto.fragment.DetailLot.Document>? = null
      var __platform: Platform? = null
      var __categoryInformation: com.brideto.fragment.DetailLot.CategoryInformation? = null
      // Any result outside 0..35 takes the else branch and ends the loop. With Apollo's readers
      // this happens once the object has no more names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __displayId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Wrapped in nullable(), so a JSON null here is accepted and kept as null. That differs
          // from itemId on the next branch, which StringAdapter reads as a required string.
          2 -> __auctioneerId = Auctioneer_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> __itemId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          // companyId, and quantity at index 17, are read with LongAdapter, so values beyond the
          // Int range are kept.
          5 -> __companyId = LongAdapter.fromJson(reader, customScalarAdapters)
          // companyType is one of only two enum fields wrapped in nullable(); biddingStatus,
          // minimumBidAmountMet, saleTerm and platform are read without it.
          6 -> __companyType = BusinessType_ResponseAdapter.nullable()
              .fromJson(reader, customScalarAdapters)
          7 -> __biddingStatus = BiddingStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> __assignedExplicitly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // DateTimeAdapter is the project adapter that yields LocalDateTime. startDate and
          // endDate both use it directly, with no nullable() wrapper.
          9 -> __startDate = DateTimeAdapter.fromJson(reader,
              customScalarAdapters)
          10 -> __endDate = DateTimeAdapter.fromJson(reader,
              customScalarAdapters)
          // bidsCount, and followersCount at index 31, are plain Int counts and are required by
          // the constructor.
          11 -> __bidsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          12 -> __minimumBidAmountMet = MinimumBidAmountMet_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // These four text fields, and externalReference at index 19, use NullableStringAdapter,
          // so an absent key and a JSON null both end as null in the result.
          13 -> __appearance = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> __condition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> __remarks = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> __packaging = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> __quantity = LongAdapter.fromJson(reader, customScalarAdapters)
          18 -> __urlSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          19 -> __externalReference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> __marginGood = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array, and obj() opens and closes each element's braces around
          // Attribute.fromJson. An empty array yields an empty list, which passes the !! check
          // later.
          21 -> __attributes =
              Attribute.obj().list().fromJson(reader, customScalarAdapters)
          22 -> __customAttributes =
              CustomAttribute.obj().list().fromJson(reader, customScalarAdapters)
          // The description object is required, but its four inner fields may all be null; see the
          // Description adapter.
          23 -> __description = Description.obj().fromJson(reader, customScalarAdapters)
          24 -> __initialAmount = InitialAmount.obj().fromJson(reader, customScalarAdapters)
          // The only nested object wrapped in nullable(). A JSON null leaves currentBidAmount
          // null, while initialAmount and nextMinimalBid must be objects. nullable() sits outside
          // obj(), so a null is handled before any brace is expected.
          25 -> __currentBidAmount = CurrentBidAmount.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          26 -> __nextMinimalBid = NextMinimalBid.obj().fromJson(reader, customScalarAdapters)
          27 -> __images = Image.obj().list().fromJson(reader, customScalarAdapters)
          28 -> __videos =
              Video.obj().list().fromJson(reader, customScalarAdapters)
          29 -> __location = Location.obj().fromJson(reader, customScalarAdapters)
          // saleTerm is an enum read through its own adapter and is required by the constructor.
          30 -> __saleTerm = SaleTerm_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          31 -> __followersCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // lcaValue goes through the project's BigDecimalAdapter wrapped in nullable(), so a JSON
          // null is accepted and it can stay null in the result.
          32 -> __lcaValue = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each document object so that Document.fromJson can call
          // reader.rewind() and read the same object a second time. Plain obj() would not give
          // that rewind a buffered object to return to.
          33 -> __documents =
              Document.obj(true).list().fromJson(reader, customScalarAdapters)
          34 -> __platform = Platform_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The last index in RESPONSE_NAMES. A new key appended after it needs branch 36 here and
          // a matching write in toJson.
          35 -> __categoryInformation = CategoryInformation.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result. Each !! throws NullPointerException if a required key was missing, so
      // an incomplete response fails here instead of producing a half-filled lot. The nine
      // arguments without !! (auctioneerId, companyType, appearance, condition, remarks,
      // packaging, externalReference, currentBidAmount and lcaValue) are the ones passed through
      // as null when absent.
      return com.brideto.fragment.DetailLot(
        id = __id!!,
        displayId = __displayId!!,
        auctioneerId = __auctioneerId,
        itemId = __itemId!!,
        title = __title!!,
        companyId = __companyId!!,
        companyType = __companyType,
        biddingStatus = __biddingStatus!!,
        assignedExplicitly = __assignedExplicitly!!,
        startDate = __startDate!!,
        endDate = __endDate!!,
        bidsCount = __bidsCount!!,
        minimumBidAmountMet = __minimumBidAmountMet!!,
        appearance = __appearance,
        condition = __condition,
        remarks = __remarks,
        packaging = __packaging,
        quantity = __quantity!!,
        urlSlug = __urlSlug!!,
        externalReference = __externalReference,
        marginGood = __marginGood!!,
        attributes = __attributes!!,
        customAttributes = __customAttributes!!,
        description = __description!!,
        initialAmount = __initialAmount!!,
        currentBidAmount = __currentBidAmount,
        nextMinimalBid = __nextMinimalBid!!,
        images = __images!!,
        videos = __videos!!,
        location = __location!!,
        saleTerm = __saleTerm!!,
        followersCount = __followersCount!!,
        lcaValue = __lcaValue,
        documents = __documents!!,
        platform = __platform!!,
        categoryInformation = __categoryInformation!!
      )
    }

    /**
     * Writes the lot's fields as name/value pairs in RESPONSE_NAMES order. It never calls
     * beginObject or endObject, so the caller must open and close the object around it, as obj()
     * does for the nested adapters here. Nullable fields go through nullable() or
     * NullableStringAdapter, which write a JSON null rather than skipping the key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot,
    ) {
            // Each writer.name call must be followed by exactly one value write. Move or remove
            // the pair together, never one half alone, or the JSON written from here on is out of
            // step.
            writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("displayId")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayId)

            writer.name("auctioneerId")
        // Mirrors the reading side: nullable() writes JSON null when auctioneerId is null, and
        // otherwise delegates to the enum adapter.
        Auctioneer_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.auctioneerId)

            writer.name("itemId")
        StringAdapter.toJson(writer, customScalarAdapters, value.itemId)

            writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("companyId")
        LongAdapter.toJson(writer, customScalarAdapters, value.companyId)

            writer.name("companyType")
        BusinessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.companyType)

            writer.name("biddingStatus")
        BiddingStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.biddingStatus)

            writer.name("assignedExplicitly")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.assignedExplicitly)

            writer.name("startDate")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.startDate)

            writer.name("endDate")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.endDate)

            writer.name("bidsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.bidsCount)

            writer.name("minimumBidAmountMet")
        MinimumBidAmountMet_ResponseAdapter.toJson(writer, customScalarAdapters, value.minimumBidAmountMet)

            writer.name("appearance")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.appearance)

            writer.name("condition")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.condition)

            writer.name("remarks")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.remarks)

            writer.name("packaging")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.packaging)

            writer.name("quantity")
        LongAdapter.toJson(writer, customScalarAdapters, value.quantity)

            writer.name("urlSlug")
        StringAdapter.toJson(writer, customScalarAdapters, value.urlSlug)

            writer.name("externalReference")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalReference)

            writer.name("marginGood")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.marginGood)

            writer.name("attributes")
        // Writes a JSON array in which each attribute is wrapped in its own object braces by
        // obj(). An empty list gives an empty array.
        Attribute.obj().list().toJson(writer, customScalarAdapters, value.attributes)

            writer.name("customAttributes")
        CustomAttribute.obj().list().toJson(writer, customScalarAdapters, value.customAttributes)

            writer.name("description")
        Description.obj().toJson(writer, customScalarAdapters, value.description)

            writer.name("initialAmount")
        InitialAmount.obj().toJson(writer, customScalarAdapters, value.initialAmount)

            writer.name("currentBidAmount")
        // nullable() is outside obj(), so a null currentBidAmount is written as null without
        // opening an object.
        CurrentBidAmount.obj().nullable().toJson(writer, customScalarAdapters, value.currentBidAmount)

            writer.name("nextMinimalBid")
        NextMinimalBid.obj().toJson(writer, customScalarAdapters, value.nextMinimalBid)

            writer.name("images")
        Image.obj().list().toJson(writer, customScalarAdapters, value.images)

            writer.name("videos")
        Video.obj().list().toJson(writer, customScalarAdapters, value.videos)

            writer.name("location")
        Location.obj().toJson(writer, customScalarAdapters, value.location)

            writer.name("saleTerm")
        SaleTerm_ResponseAdapter.toJson(writer, customScalarAdapters, value.saleTerm)

            writer.name("followersCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.followersCount)

            writer.name("lcaValue")
        // lcaValue and auctioneerId, companyType and currentBidAmount are the non-string fields
        // written through nullable(), matching the fields fromJson leaves without !!.
        BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.lcaValue)

            writer.name("documents")
        // Same adapter chain as in fromJson. Each document gets its own braces from obj(), and
        // Document.toJson fills them.
        Document.obj(true).list().toJson(writer, customScalarAdapters, value.documents)

            writer.name("platform")
        Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)

            writer.name("categoryInformation")
        // The last pair written. Nothing after it closes the object, because that is left to the
        // caller.
        CategoryInformation.obj().toJson(writer, customScalarAdapters, value.categoryInformation)

    }
  }

  /**
   * All four fields use NullableStringAdapter and none is checked with !!, so even an empty object
   * {} reads as a Description with every field null and never throws.
   */
  object Description : Adapter<com.brideto.fragment.DetailLot.Description> {
    /**
     * Index order here sets the branch numbers 0..3 in fromJson and the write order in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "description",
      "additionalInformation",
      "deliveryText",
      "deliveryUrl",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.Description {
      var __description: String? = null
      var __additionalInformation: String? = null
      var __deliveryText: String? = null
      var __deliveryUrl: String? = null
      // Same selectName loop as the lot adapter. An index outside 0..3 ends it, and a repeated key
      // keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __additionalInformation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __deliveryText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __deliveryUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.Description(
        description = __description,
        additionalInformation = __additionalInformation,
        deliveryText = __deliveryText,
        deliveryUrl = __deliveryUrl
      )
    }

    /**
     * Writes all four keys every time, emitting JSON null for null fields, so the output always
     * has the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.Description,
    ) {
            writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

            writer.name("additionalInformation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.additionalInformation)

            writer.name("deliveryText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryText)

            writer.name("deliveryUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryUrl)

    }
  }

  /**
   * A money value made of a currency enum and an integer cents count; both are required. Key order
   * does not matter: a "cents" key holding 1999 maps to index 1 and gives cents = 1999L, whether
   * it comes before or after "currency". No conversion to whole currency units happens here.
   */
  object InitialAmount : Adapter<com.brideto.fragment.DetailLot.InitialAmount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "currency",
      "cents",
    )

    /**
     * Reads the two fields in any order. If either is missing, the !! in the constructor call
     * throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.InitialAmount {
      var __currency: Currency? = null
      var __cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __cents = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.InitialAmount(
        currency = __currency!!,
        cents = __cents!!
      )
    }

    /**
     * Writes currency first, then cents, following RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.InitialAmount,
    ) {
            writer.name("currency")
        Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)

            writer.name("cents")
        LongAdapter.toJson(writer, customScalarAdapters, value.cents)

    }
  }

  /**
   * Same currency-and-cents shape as InitialAmount. The parent may hold null instead of this
   * object, but once an object is present both fields are required.
   */
  object CurrentBidAmount : Adapter<com.brideto.fragment.DetailLot.CurrentBidAmount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "currency",
      "cents",
    )

    /**
     * Reading matches InitialAmount.fromJson step for step, including the throw on a missing
     * currency or cents.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.CurrentBidAmount {
      var __currency: Currency? = null
      var __cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __cents = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.CurrentBidAmount(
        currency = __currency!!,
        cents = __cents!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.CurrentBidAmount,
    ) {
            writer.name("currency")
        Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)

            writer.name("cents")
        LongAdapter.toJson(writer, customScalarAdapters, value.cents)

    }
  }

  /**
   * Also the currency-and-cents shape. Unlike CurrentBidAmount, the lot adapter reads it without
   * nullable(), so the object itself is required.
   */
  object NextMinimalBid : Adapter<com.brideto.fragment.DetailLot.NextMinimalBid> {
    val RESPONSE_NAMES: List<String> = listOf(
      "currency",
      "cents",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.NextMinimalBid {
      var __currency: Currency? = null
      var __cents: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __currency = Currency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __cents = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.NextMinimalBid(
        currency = __currency!!,
        cents = __cents!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.NextMinimalBid,
    ) {
            writer.name("currency")
        Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)

            writer.name("cents")
        LongAdapter.toJson(writer, customScalarAdapters, value.cents)

    }
  }

  /**
   * One named attribute: name and value are required strings, and unit may be null, as in an
   * attribute whose value has no unit.
   */
  object Attribute : Adapter<com.brideto.fragment.DetailLot.Attribute> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "unit",
      "value",
    )

    /**
     * A missing name or value throws at the constructor call. A missing unit is simply passed as
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.Attribute {
      var __name: String? = null
      var __unit: String? = null
      var __value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.Attribute(
        name = __name!!,
        unit = __unit,
        value = __value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.Attribute,
    ) {
            writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("unit")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)

            writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)

    }
  }

  /**
   * A key/value pair. Both strings are required, and nothing here merges repeated keys across the
   * list, so each array element becomes its own entry.
   */
  object CustomAttribute : Adapter<com.brideto.fragment.DetailLot.CustomAttribute> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.CustomAttribute {
      var __key: String? = null
      var __value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.CustomAttribute(
        key = __key!!,
        value = __value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.CustomAttribute,
    ) {
            writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)

            writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)

    }
  }

  /**
   * Holds a single required url; an image object without it throws at the !! below.
   */
  object Image : Adapter<com.brideto.fragment.DetailLot.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.Image {
      var __url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.Image(
        url = __url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.Image,
    ) {
            writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)

    }
  }

  /**
   * A video: url is required and thumbnail may be null.
   */
  object Video : Adapter<com.brideto.fragment.DetailLot.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "thumbnail",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.Video {
      var __url: String? = null
      var __thumbnail: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.Video(
        url = __url!!,
        thumbnail = __thumbnail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.Video,
    ) {
            writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)

            writer.name("thumbnail")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)

    }
  }

  /**
   * A location: id and countryCode are required strings, and city may be null.
   */
  object Location : Adapter<com.brideto.fragment.DetailLot.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "city",
      "countryCode",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.Location {
      var __id: String? = null
      var __city: String? = null
      var __countryCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.Location(
        id = __id!!,
        city = __city,
        countryCode = __countryCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.Location,
    ) {
            writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

            writer.name("countryCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)

    }
  }

  /**
   * Reads only __typename in its own pass, then rewinds and hands the whole object to
   * DocumentFragmentImpl_ResponseAdapter.DocumentFragment. The result carries the type name plus a
   * separately parsed fragment. This works only when the reader is buffered, which the lot adapter
   * arranges with Document.obj(true).
   */
  object Document : Adapter<com.brideto.fragment.DetailLot.Document> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.Document {
      var __typename: String? = null
      // This loop extracts __typename and nothing else. Every other key of the document is read by
      // the fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from the start
      reader.rewind()
      // After the rewind the fragment adapter sees every key of the object, including the ones the
      // loop above passed over.
      val documentFragment = DocumentFragmentImpl_ResponseAdapter.DocumentFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws if the key was absent, even when the fragment itself parsed.
      return com.brideto.fragment.DetailLot.Document(
        __typename = __typename!!,
        documentFragment = documentFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter write its own fields into the same object
     * that obj() opened. No second object is opened here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.Document,
    ) {
            writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            DocumentFragmentImpl_ResponseAdapter.DocumentFragment.toJson(writer, customScalarAdapters, value.documentFragment)
          }
  }

  /**
   * A single required string, categoryLevel2. An object without it throws at the !! in fromJson.
   */
  object CategoryInformation : Adapter<com.brideto.fragment.DetailLot.CategoryInformation> {
    val RESPONSE_NAMES: List<String> = listOf(
      "categoryLevel2",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.DetailLot.CategoryInformation {
      var __categoryLevel2: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __categoryLevel2 = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.DetailLot.CategoryInformation(
        categoryLevel2 = __categoryLevel2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.DetailLot.CategoryInformation,
    ) {
            // The only key written, so the object obj() opens around this call holds exactly one
            // pair.
            writer.name("categoryLevel2")
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryLevel2)

    }
  }
}

/*
 * Converts the JSON response of the personalized lot details query to and from typed Kotlin
 * objects through Apollo's Adapter interface. Data reads a list under "personalizedData", and
 * PersonalizedDatum reads each element of that list. Each element pairs a lot id with a nested
 * object, which PersonalizedData reads, and that object's enum fields go through the BidStatus and
 * ScreeningResult adapters. The obj() wrapper begins and ends the JSON object around each inner
 * adapter, so the inner adapters handle only names and values. Every field is required: a missing
 * key leaves its local variable null, and the !! on return throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.GetPersonalizedLotDetailsQuery
import com.brideto.type.BidStatus
import com.brideto.type.ScreeningResult
import com.brideto.type.adapter.BidStatus_ResponseAdapter
import com.brideto.type.adapter.ScreeningResult_ResponseAdapter

object GetPersonalizedLotDetailsQuery_ResponseAdapter {
  object Data: Adapter<GetPersonalizedLotDetailsQuery.Data> {
    /**
     * selectName returns positions in this list, so each index in the when branches below must
     * match the order here.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "personalizedData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonalizedLotDetailsQuery.Data {
      var _personalizedData: List<GetPersonalizedLotDetailsQuery.PersonalizedDatum>? = null

      // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any
      // selectName result that no branch matches ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list elements are read by PersonalizedDatum, not PersonalizedData; obj().list()
          // reads a JSON array whose items are objects.
          0 -> _personalizedData = PersonalizedDatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetPersonalizedLotDetailsQuery.Data(
        personalizedData = _personalizedData!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonalizedLotDetailsQuery.Data) {
      // Only the name and the value are written here, so the caller must already have begun the
      // enclosing JSON object.
      writer.name("personalizedData")
      PersonalizedDatum.obj().list().toJson(writer, customScalarAdapters, value.personalizedData)
    }
  }

  object PersonalizedData: Adapter<GetPersonalizedLotDetailsQuery.PersonalizedData> {
    /**
     * The index order 0 to 2 must stay in step with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "bidStatus",
        "b2bRestricted",
        "buyerScreeningResult"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonalizedLotDetailsQuery.PersonalizedData {
      var _bidStatus: BidStatus? = null
      var _b2bRestricted: Boolean? = null
      var _buyerScreeningResult: ScreeningResult? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bidStatus = BidStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _b2bRestricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _buyerScreeningResult = ScreeningResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, if b2bRestricted is absent from the JSON, _b2bRestricted stays null and this
      // !! throws a NullPointerException, which fails the whole parse.
      return GetPersonalizedLotDetailsQuery.PersonalizedData(
        bidStatus = _bidStatus!!,
        b2bRestricted = _b2bRestricted!!,
        buyerScreeningResult = _buyerScreeningResult!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonalizedLotDetailsQuery.PersonalizedData) {
      // Fields are written in a fixed order, which fromJson does not depend on, because it matches
      // keys by name.
      writer.name("bidStatus")
      BidStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.bidStatus)

      writer.name("b2bRestricted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.b2bRestricted)

      writer.name("buyerScreeningResult")
      ScreeningResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.buyerScreeningResult)
    }
  }

  object PersonalizedDatum: Adapter<GetPersonalizedLotDetailsQuery.PersonalizedDatum> {
    val RESPONSE_NAMES: List<String> = listOf(
        "lotId",
        "personalizedData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonalizedLotDetailsQuery.PersonalizedDatum {
      var _lotId: String? = null
      var _personalizedData: GetPersonalizedLotDetailsQuery.PersonalizedData? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lotId = StringAdapter.fromJson(reader, customScalarAdapters)
          // PersonalizedData here is the sibling adapter object in this file, wrapped by obj() so
          // that it reads a whole nested JSON object.
          1 -> _personalizedData = PersonalizedData.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetPersonalizedLotDetailsQuery.PersonalizedDatum(
        lotId = _lotId!!,
        personalizedData = _personalizedData!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonalizedLotDetailsQuery.PersonalizedDatum) {
      writer.name("lotId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lotId)

      writer.name("personalizedData")
      // Uses the same obj() wrapper as fromJson, so the nested object is written with its own
      // braces.
      PersonalizedData.obj().toJson(writer, customScalarAdapters, value.personalizedData)
    }
  }
}

/*
 * Converts the additional-information query response between JSON and typed objects through two
 * nested levels. Data holds a required additionalInformation object read by the
 * AdditionalInformation adapter inside obj(). That object in turn holds an optional string of the
 * same name. Both levels use the same select-name loop, and toJson writes them back in the same
 * nesting.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.GetAuctionAdditionalInformationQuery

object GetAuctionAdditionalInformationQuery_ResponseAdapter {
  object Data : Adapter<GetAuctionAdditionalInformationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionAdditionalInformationQuery.Data {
      var _additionalInformation: GetAuctionAdditionalInformationQuery.AdditionalInformation? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the inner adapter's read include the nested object's braces, so
          // AdditionalInformation.fromJson itself deals only with field names.
          0 -> _additionalInformation = AdditionalInformation.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The outer object is required; without it the !! throws a NullPointerException.
      return GetAuctionAdditionalInformationQuery.Data(
        additionalInformation = _additionalInformation!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionAdditionalInformationQuery.Data
    ) {
      writer.name("additionalInformation")
          AdditionalInformation.obj().toJson(writer, customScalarAdapters,
          value.additionalInformation)

    }

    val RESPONSE_NAMES: List<String> = listOf("additionalInformation")
  }

  object AdditionalInformation : Adapter<GetAuctionAdditionalInformationQuery.AdditionalInformation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionAdditionalInformationQuery.AdditionalInformation {
      var _additionalInformation: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable string adapter accepts a JSON null, so an explicit null and an absent
          // name both leave the field null.
          0 -> _additionalInformation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the outer level there is no !! here, so missing text is passed on as null rather
      // than failing.
      return GetAuctionAdditionalInformationQuery.AdditionalInformation(
        additionalInformation = _additionalInformation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionAdditionalInformationQuery.AdditionalInformation
    ) {
      writer.name("additionalInformation")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.additionalInformation)

    }

    /**
     * The same name occurs at both levels; each adapter matches it only against its own list while
     * reading its own object.
     */
    val RESPONSE_NAMES: List<String> = listOf("additionalInformation")
  }
}

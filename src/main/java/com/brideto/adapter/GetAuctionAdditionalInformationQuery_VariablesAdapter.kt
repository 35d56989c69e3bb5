/*
 * Serializes GetAuctionAdditionalInformationQuery's request input as a nested JSON object inside
 * the variables object; decoding variables is rejected.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.GetAuctionAdditionalInformationQuery
import com.brideto.type.adapter.AdditionalInformationInput_InputAdapter

object GetAuctionAdditionalInformationQuery_VariablesAdapter: Adapter<GetAuctionAdditionalInformationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAuctionAdditionalInformationQuery {
    // Every call throws; the reader is not consulted.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAuctionAdditionalInformationQuery,
  ) {
    writer.name("request")
    // obj() wraps the input adapter in beginObject and endObject, so the variables come out as
    // {"request":{...}} once the caller closes its object.
    AdditionalInformationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
  }
}

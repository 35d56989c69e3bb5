/*
 * Serializes a lots-by-company query input into GraphQL request JSON by writing each field name,
 * then its value through the matching Apollo adapter. Reading is refused because this type only
 * travels outward.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.brideto.type.LotsByCompanyIdInput

public object LotsByCompanyIdInput_InputAdapter : Adapter<LotsByCompanyIdInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LotsByCompanyIdInput {
    // Input objects are only sent as variables, so parsing one back is treated as misuse.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LotsByCompanyIdInput
  ) {
    // An absent optional writes no key, so the server never sees the field, while a present null
    // is written as an explicit JSON null.
    if(value.auctionDisplayId is Optional.Present) {
      writer.name("auctionDisplayId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.auctionDisplayId as Optional.Present<String?>)
    }
    writer.name("companyId")
    LongAdapter.toJson(writer, customScalarAdapters, value.companyId)

    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)

    writer.name("pageNumber")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)

    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)

    writer.name("sortBy")
    // The sorting enum is written with its response adapter.
    LotsSortingOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortBy)
  }
}

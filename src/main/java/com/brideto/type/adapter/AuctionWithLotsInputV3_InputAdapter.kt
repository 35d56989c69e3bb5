/*
 * Serializes an AuctionWithLotsInputV3 into the fields of a JSON request object. It sends a
 * display id, paging numbers, a lot sort order and two lists of lot facet filters, each handed to
 * its own adapter.
 */
package com.brideto.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brideto.type.AuctionWithLotsInputV3

/**
 * Adapter for the [AuctionWithLotsInputV3] input object.
 */
public object AuctionWithLotsInputV3_InputAdapter : Adapter<AuctionWithLotsInputV3> {
  /**
   * Any attempt to read this input from a response fails with IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuctionWithLotsInputV3 {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuctionWithLotsInputV3,
  ) {
    writer.name("displayId")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayId)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("pageNumber")
    // pageNumber and pageSize go out as JSON numbers through LongAdapter with no range check here.
    // Values such as 0 or negatives are sent unchanged.
    LongAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    writer.name("pageSize")
    LongAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    writer.name("rangeFacetInputs")
    // The range and value facet lists use different element adapters, and obj() opens and closes a
    // JSON object around each element.
    LotRangeFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.rangeFacetInputs)
    writer.name("sortBy")
    LotsSortingOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortBy)
    // valueFacetInputs is written last, so the object's fields end right after this array and the
    // caller then closes it.
    writer.name("valueFacetInputs")
    LotsByAuctionValueFacetInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.valueFacetInputs)
  }
}

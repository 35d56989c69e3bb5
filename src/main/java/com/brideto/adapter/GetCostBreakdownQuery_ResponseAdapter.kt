/*
 * Converts the JSON of the cost breakdown query into GetCostBreakdownQuery.Data and back. Data
 * reads the "costBreakdown" object through a buffered wrapper and hands it to CostBreakdown.
 * CostBreakdown takes __typename, rewinds, and lets TotalCostImpl_ResponseAdapter.TotalCost read
 * the same object again for totalCost. Both parts, the type name and the fragment, come from one
 * JSON object, so the buffering and the rewind must stay paired.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.obj
import com.brideto.GetCostBreakdownQuery


object GetCostBreakdownQuery_ResponseAdapter {
  object CostBreakdown : com.apollographql.apollo3.api.Adapter<GetCostBreakdownQuery.CostBreakdown> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetCostBreakdownQuery.CostBreakdown {
      var __typename: kotlin.String? = null
      while (true) {
        // Any selectName result other than 0 ends this first pass; the fragment adapter then reads
        // the other keys after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // For {"__typename":"T", ...} this call starts again at the first key, so the fragment sees
      // the whole object, __typename included.
      val TotalCost = com.brideto.fragment.TotalCostImpl_ResponseAdapter.TotalCost.fromJson(reader, customScalarAdapters)
      return GetCostBreakdownQuery.CostBreakdown(
          __typename = __typename!!,
          totalCost = TotalCost
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetCostBreakdownQuery.CostBreakdown) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This writes the fragment's fields straight after __typename, into the same open object,
      // with no name of its own.
      com.brideto.fragment.TotalCostImpl_ResponseAdapter.TotalCost.toJson(writer, customScalarAdapters, value.totalCost)
    }
  }

  object Data : com.apollographql.apollo3.api.Adapter<GetCostBreakdownQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "costBreakdown"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetCostBreakdownQuery.Data {
      var costBreakdown: GetCostBreakdownQuery.CostBreakdown? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag turns on buffering, which the rewind in CostBreakdown.fromJson needs;
          // without it that second read of the object could not happen.
          0 -> costBreakdown = CostBreakdown.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCostBreakdownQuery.Data(
          costBreakdown = costBreakdown!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetCostBreakdownQuery.Data) {
      writer.name("costBreakdown")
      CostBreakdown.obj(true).toJson(writer, customScalarAdapters, value.costBreakdown)
    }
  }
}

/*
 * Converts the JSON of the estimated costs query into GetEstimatedCostsQuery.Data and back, across
 * three nested objects. Data reads "lotDetails" with a plain object wrapper. LotDetails reads
 * "estimatedFullPrice" with a buffered wrapper. EstimatedFullPrice takes __typename, rewinds, and
 * lets TotalCostImpl_ResponseAdapter.TotalCost fill totalCost from the same object. Buffering is
 * turned on only at the level whose adapter rewinds. For
 * {"lotDetails":{"estimatedFullPrice":{"__typename":"T", ...}}} the result is
 * Data(LotDetails(EstimatedFullPrice("T", totalCost))).
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.obj
import com.brideto.GetEstimatedCostsQuery


object GetEstimatedCostsQuery_ResponseAdapter {
  object EstimatedFullPrice : com.apollographql.apollo3.api.Adapter<GetEstimatedCostsQuery.EstimatedFullPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetEstimatedCostsQuery.EstimatedFullPrice {
      var __typename: kotlin.String? = null
      while (true) {
        // Only the "__typename" key is taken here; any other selectName result ends the loop, and
        // the fragment handles the remaining keys after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      val TotalCost = com.brideto.fragment.TotalCostImpl_ResponseAdapter.TotalCost.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, the !! throws rather than building an EstimatedFullPrice
      // with no type.
      return GetEstimatedCostsQuery.EstimatedFullPrice(
          __typename = __typename!!,
          totalCost = TotalCost
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetEstimatedCostsQuery.EstimatedFullPrice) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the object that already holds __typename; the
      // enclosing obj wrapper opens and closes that object.
      com.brideto.fragment.TotalCostImpl_ResponseAdapter.TotalCost.toJson(writer, customScalarAdapters, value.totalCost)
    }
  }

  object LotDetails : com.apollographql.apollo3.api.Adapter<GetEstimatedCostsQuery.LotDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
        "estimatedFullPrice"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetEstimatedCostsQuery.LotDetails {
      var estimatedFullPrice: GetEstimatedCostsQuery.EstimatedFullPrice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that the rewind in EstimatedFullPrice.fromJson can
          // replay it from its first key.
          0 -> estimatedFullPrice = EstimatedFullPrice.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEstimatedCostsQuery.LotDetails(
          estimatedFullPrice = estimatedFullPrice!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetEstimatedCostsQuery.LotDetails) {
      writer.name("estimatedFullPrice")
      EstimatedFullPrice.obj(true).toJson(writer, customScalarAdapters, value.estimatedFullPrice)
    }
  }

  object Data : com.apollographql.apollo3.api.Adapter<GetEstimatedCostsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "lotDetails"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetEstimatedCostsQuery.Data {
      var lotDetails: GetEstimatedCostsQuery.LotDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The plain obj() is enough here, because LotDetails reads each key once and never
          // rewinds.
          0 -> lotDetails = LotDetails.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEstimatedCostsQuery.Data(
          lotDetails = lotDetails!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetEstimatedCostsQuery.Data) {
      writer.name("lotDetails")
      LotDetails.obj().toJson(writer, customScalarAdapters, value.lotDetails)
    }
  }
}

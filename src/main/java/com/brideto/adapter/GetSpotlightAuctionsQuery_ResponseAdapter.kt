/*
 * Converts the spotlight auctions query response between JSON and Kotlin objects. Data reads one
 * SpotlightAuctions page. That page holds the paging counters and a results array, and Result
 * reads each element of the array as a single displayId string. Result reads no fragment, so its
 * elements use the unbuffered obj() wrapper and the reader never rewinds. Every field is required:
 * a missing key leaves its local variable null, and the !! on return throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.GetSpotlightAuctionsQuery

object GetSpotlightAuctionsQuery_ResponseAdapter {
  object Data: Adapter<GetSpotlightAuctionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "spotlightAuctions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSpotlightAuctionsQuery.Data {
      var _spotlightAuctions: GetSpotlightAuctionsQuery.SpotlightAuctions? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() begins and ends the nested JSON object around the SpotlightAuctions adapter.
          0 -> _spotlightAuctions = SpotlightAuctions.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSpotlightAuctionsQuery.Data(
        spotlightAuctions = _spotlightAuctions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSpotlightAuctionsQuery.Data) {
      writer.name("spotlightAuctions")
      SpotlightAuctions.obj().toJson(writer, customScalarAdapters, value.spotlightAuctions)
    }
  }

  /**
   * Result appears before SpotlightAuctions, which uses it, and since these are Kotlin objects
   * this order has no effect.
   */
  object Result: Adapter<GetSpotlightAuctionsQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf(
        "displayId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSpotlightAuctionsQuery.Result {
      var _displayId: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _displayId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A results element without displayId makes this !! throw, which fails the whole response.
      return GetSpotlightAuctionsQuery.Result(
        displayId = _displayId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSpotlightAuctionsQuery.Result) {
      writer.name("displayId")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayId)
    }
  }

  object SpotlightAuctions: Adapter<GetSpotlightAuctionsQuery.SpotlightAuctions> {
    /**
     * Here pageNumber is index 0 and pageSize is index 1, and the when branches in fromJson use
     * exactly these indices.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "pageNumber",
        "pageSize",
        "totalSize",
        "hasNext",
        "results"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSpotlightAuctionsQuery.SpotlightAuctions {
      var _pageNumber: Int? = null
      var _pageSize: Int? = null
      var _totalSize: Long? = null
      var _hasNext: Boolean? = null
      var _results: List<GetSpotlightAuctionsQuery.Result>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageSize = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalSize = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is one JSON object read by Result. An empty array gives an empty
          // list, while an absent results key leaves _results null, and the !! below throws.
          4 -> _results = Result.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSpotlightAuctionsQuery.SpotlightAuctions(
        pageNumber = _pageNumber!!,
        pageSize = _pageSize!!,
        totalSize = _totalSize!!,
        hasNext = _hasNext!!,
        results = _results!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSpotlightAuctionsQuery.SpotlightAuctions) {
      // Keys are written in the RESPONSE_NAMES order, but fromJson matches by name and accepts any
      // order.
      writer.name("pageNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)

      writer.name("pageSize")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

      writer.name("totalSize")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalSize)

      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)

      writer.name("results")
      // Writes each element wrapped in obj(), matching the wrapper used on read.
      Result.obj().list().toJson(writer, customScalarAdapters, value.results)
    }
  }
}

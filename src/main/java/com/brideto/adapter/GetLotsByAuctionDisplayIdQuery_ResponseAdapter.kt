/*
 * Converts the JSON response of GetLotsByAuctionDisplayIdQuery to Kotlin objects and back. Data
 * reads the top-level lots page, Lots reads the paging numbers and the array of results, and each
 * Result reads its __typename before rewinding so that LotListFragment can read the whole element.
 * toJson writes the same fields in the same order as RESPONSE_NAMES.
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
import com.brideto.GetLotsByAuctionDisplayIdQuery
import com.brideto.fragment.LotListFragmentImpl_ResponseAdapter

public object GetLotsByAuctionDisplayIdQuery_ResponseAdapter {
  /**
   * Root adapter with one required field, lots.
   */
  public object Data : Adapter<GetLotsByAuctionDisplayIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("lots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsByAuctionDisplayIdQuery.Data {
      var _lots: GetLotsByAuctionDisplayIdQuery.Lots? = null
      // Reads fields until selectName returns an index that is not 0. Only "lots" matters here.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lots = Lots.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If lots is absent or null, the !! throws and the whole parse fails.
      return GetLotsByAuctionDisplayIdQuery.Data(
        lots = _lots!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLotsByAuctionDisplayIdQuery.Data,
    ) {
      writer.name("lots")
      Lots.obj().toJson(writer, customScalarAdapters, value.lots)
    }
  }

  /**
   * Adapter for one page of lots: the paging metadata plus the list of result elements.
   */
  public object Lots : Adapter<GetLotsByAuctionDisplayIdQuery.Lots> {
    /**
     * The position of each name here is the branch index in fromJson; for example, "totalSize" is
     * 2 and is read as a Long. Reordering this list without changing the when branches would send
     * values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("pageSize", "pageNumber", "totalSize", "hasNext", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsByAuctionDisplayIdQuery.Lots {
      var _pageSize: Int? = null
      var _pageNumber: Int? = null
      var _totalSize: Long? = null
      var _hasNext: Boolean? = null
      var _results: List<GetLotsByAuctionDisplayIdQuery.Result>? = null
      // Fields may arrive in any order. Each one is stored in its nullable holder until the loop
      // ends.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageSize = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          // totalSize is read as a Long while pageSize and pageNumber are Ints, so a large total
          // count does not have to fit in an Int.
          2 -> _totalSize = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array, and obj(true) buffers each element so that Result can
          // rewind within it.
          4 -> _results = Result.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All five fields are required, so the first one missing or null throws at its !!.
      return GetLotsByAuctionDisplayIdQuery.Lots(
        pageSize = _pageSize!!,
        pageNumber = _pageNumber!!,
        totalSize = _totalSize!!,
        hasNext = _hasNext!!,
        results = _results!!
      )
    }

    /**
     * Writes the five fields in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLotsByAuctionDisplayIdQuery.Lots,
    ) {
      writer.name("pageSize")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

      writer.name("pageNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)

      writer.name("totalSize")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalSize)

      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)

      writer.name("results")
      // Uses the same buffered element adapter for writing as for reading.
      Result.obj(true).list().toJson(writer, customScalarAdapters, value.results)
    }
  }

  /**
   * Reads each array element twice: first for __typename, then in full through LotListFragment.
   */
  public object Result : Adapter<GetLotsByAuctionDisplayIdQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsByAuctionDisplayIdQuery.Result {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Goes back to the start of the element. This is only possible because of the buffering from
      // Result.obj(true) in Lots.
      reader.rewind()
      val _lotListFragment =
          LotListFragmentImpl_ResponseAdapter.LotListFragment.fromJson(reader, customScalarAdapters)
      return GetLotsByAuctionDisplayIdQuery.Result(
        __typename = __typename!!,
        lotListFragment = _lotListFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLotsByAuctionDisplayIdQuery.Result,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same element right after __typename.
      LotListFragmentImpl_ResponseAdapter.LotListFragment.toJson(writer, customScalarAdapters,
          value.lotListFragment)
    }
  }
}

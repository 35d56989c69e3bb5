/*
 * Maps the JSON response of the lots-by-company query to its Kotlin model and writes it back.
 * Reading starts at Data, which hands the "lots" object to Lots. Lots collects the page size, page
 * number, total size, next-page flag and the "results" array. Each array element goes through
 * Result, which takes the type name and then re-reads the same buffered object with the lot list
 * fragment adapter. toJson retraces this path, so a model written out has the same key layout that
 * fromJson reads.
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
import com.brideto.GetLotsByCompanyIdQuery
import com.brideto.fragment.LotListFragmentImpl_ResponseAdapter

/**
 * Response adapter for GetLotsByCompanyIdQuery
 */
public object GetLotsByCompanyIdQuery_ResponseAdapter {
  public object Data : Adapter<GetLotsByCompanyIdQuery.Data> {
    /**
     * The single key expected at the top level of the response data.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "lots"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsByCompanyIdQuery.Data {
      // This stays null until the "lots" key is seen, and the !! below turns its absence into an
      // exception.
      var _lots_0: GetLotsByCompanyIdQuery.Lots? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lots_0 = Lots.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLotsByCompanyIdQuery.Data(
        _lots_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotsByCompanyIdQuery.Data
    ) {
      writer.name("lots")
      Lots.obj().toJson(writer, customScalarAdapters, value.lots)
    }
  }

  /**
   * Decodes one page of lots, its counters and the list of results.
   */
  public object Lots : Adapter<GetLotsByCompanyIdQuery.Lots> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "pageSize",
      "pageNumber",
      "totalSize",
      "hasNext",
      "results"
    )

    /**
     * Each local starts as null and is filled only when selectName matches its key, so duplicate
     * keys leave the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsByCompanyIdQuery.Lots {
      var _pageSize_0: Int? = null
      var _pageNumber_1: Int? = null
      var _totalSize_2: Long? = null
      var _hasNext_3: Boolean? = null
      var _results_4: List<GetLotsByCompanyIdQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageSize_0 = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageNumber_1 = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalSize_2 = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasNext_3 = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Elements are buffered one by one through obj(true), because Result needs to rewind; a
          // list with no elements gives an empty list rather than null.
          4 -> _results_4 = Result.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The constructor takes the fields by position in the order pageSize, pageNumber, totalSize,
      // hasNext, results, so reordering these arguments would swap values of the same type.
      return GetLotsByCompanyIdQuery.Lots(
        _pageSize_0!!,
        _pageNumber_1!!,
        _totalSize_2!!,
        _hasNext_3!!,
        _results_4!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotsByCompanyIdQuery.Lots
    ) {
      // Keys are written in RESPONSE_NAMES order, with each name immediately followed by its value
      // as JsonWriter expects.
      writer.name("pageSize")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

      writer.name("pageNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)

      writer.name("totalSize")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalSize)

      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)

      writer.name("results")
      Result.obj(true).list().toJson(writer, customScalarAdapters,
          value.results)
    }
  }

  /**
   * Decodes one lot entry as its type name plus the lot list fragment read from the same JSON
   * object.
   */
  public object Result : Adapter<GetLotsByCompanyIdQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsByCompanyIdQuery.Result {
      var _typename_0: String? = null
      // Keys other than "__typename" are passed over here and left for the fragment adapter after
      // the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the fragment adapter would start after the keys already consumed and
      // miss fields.
      reader.rewind()
      val lotListFragment = LotListFragmentImpl_ResponseAdapter.LotListFragment.fromJson(reader, customScalarAdapters)

      // The type name must be present, otherwise the !! throws, whereas the fragment comes
      // straight from its adapter.
      return GetLotsByCompanyIdQuery.Result(
        __typename = _typename_0!!,
        lotListFragment = lotListFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotsByCompanyIdQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the object this element already opened.
      LotListFragmentImpl_ResponseAdapter.LotListFragment.toJson(writer, customScalarAdapters, value.lotListFragment)
    }
  }
}

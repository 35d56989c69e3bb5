/*
 * Reads the JSON response of the lots-by-location query into its Kotlin model and writes it back
 * out. The path runs Data → Lots → Result: Data unwraps "lots", Lots reads paging data and the
 * "results" array, and Result reads each entry twice. The first pass picks out "__typename", then
 * a rewind lets the shared lot list fragment adapter parse the whole entry. Every field in the
 * model is non-null, so a missing key in the response ends parsing with an exception.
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
import com.brideto.GetLotsByLocationIdQuery
import com.brideto.fragment.LotListFragmentImpl_ResponseAdapter

/**
 * Response adapter for GetLotsByLocationIdQuery
 */
public object GetLotsByLocationIdQuery_ResponseAdapter {
  public object Data : Adapter<GetLotsByLocationIdQuery.Data> {
    /**
     * The position of "lots" here, 0, is the value the when branch below matches on.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "lots"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsByLocationIdQuery.Data {
      var _lots_0: GetLotsByLocationIdQuery.Lots? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The inner object is parsed in full, including its results array, before the loop asks
          // for the next key.
          0 -> _lots_0 = Lots.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLotsByLocationIdQuery.Data(
        _lots_0!!
      )
    }

    /**
     * Writes {"lots": {...}}, delegating the inner object to Lots wrapped by obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotsByLocationIdQuery.Data
    ) {
      writer.name("lots")
      Lots.obj().toJson(writer, customScalarAdapters, value.lots)
    }
  }

  public object Lots : Adapter<GetLotsByLocationIdQuery.Lots> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "pageSize",
      "pageNumber",
      "totalSize",
      "hasNext",
      "results"
    )

    /**
     * Parses paging fields; a response with pageNumber 2 and hasNext false fills those two locals
     * and the others from their own keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsByLocationIdQuery.Lots {
      var _pageSize_0: Int? = null
      var _pageNumber_1: Int? = null
      var _totalSize_2: Long? = null
      var _hasNext_3: Boolean? = null
      var _results_4: List<GetLotsByLocationIdQuery.Result>? = null
      // Once selectName yields no listed index, the else branch breaks out of the loop and
      // construction follows.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageSize_0 = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageNumber_1 = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalSize_2 = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasNext_3 = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The true argument to obj makes each array element readable a second time, which Result
          // relies on.
          4 -> _results_4 = Result.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! on each counter means a page without, for example, "totalSize" throws instead of
      // defaulting to zero.
      return GetLotsByLocationIdQuery.Lots(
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
      value: GetLotsByLocationIdQuery.Lots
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
      // The same list and buffered object wrapping as on the read path is used, so each element
      // passes through Result.toJson.
      Result.obj(true).list().toJson(writer, customScalarAdapters,
          value.results)
    }
  }

  public object Result : Adapter<GetLotsByLocationIdQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Both the type name and the fragment come from one JSON object, and the reader must support
     * rewind for this to succeed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsByLocationIdQuery.Result {
      var _typename_0: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The type name is read as a plain string with no custom scalar mapping.
          0 -> _typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The reader goes back to the object's first key so the fragment sees every field, including
      // "__typename".
      reader.rewind()
      val lotListFragment = LotListFragmentImpl_ResponseAdapter.LotListFragment.fromJson(reader, customScalarAdapters)

      return GetLotsByLocationIdQuery.Result(
        __typename = _typename_0!!,
        lotListFragment = lotListFragment
      )
    }

    /**
     * The type name is written first and the fragment adapter adds the rest, so the output object
     * matches what fromJson parses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotsByLocationIdQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LotListFragmentImpl_ResponseAdapter.LotListFragment.toJson(writer, customScalarAdapters, value.lotListFragment)
    }
  }
}

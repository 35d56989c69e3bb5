/*
 * Converts the JSON response of the paged lots-by-categories query into its Kotlin model and back.
 * Data reads the "pagedLots" object through PagedLots, which reads the paging counters and passes
 * each element of "results" to Result. Result reads "__typename", rewinds the reader and lets the
 * shared lot list fragment adapter read the same object again, so each result holds both the type
 * name and the fragment fields. Writing follows the same nesting and emits keys in the order of
 * each RESPONSE_NAMES list.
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
import com.brideto.GetLotsByCategoriesPagedQuery
import com.brideto.fragment.LotListFragmentImpl_ResponseAdapter

/**
 * Response adapter for GetLotsByCategoriesPagedQuery
 */
public object GetLotsByCategoriesPagedQuery_ResponseAdapter {
  public object Data : Adapter<GetLotsByCategoriesPagedQuery.Data> {
    /**
     * selectName returns the position of a key in this list, so the when branches below depend on
     * this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "pagedLots"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLotsByCategoriesPagedQuery.Data {
      var _pagedLots_0: GetLotsByCategoriesPagedQuery.PagedLots? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so that the braces of the nested JSON object are consumed
          // around the field reads.
          0 -> _pagedLots_0 = PagedLots.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if "pagedLots" was missing or null, because the model field is non-null.
      return GetLotsByCategoriesPagedQuery.Data(
        _pagedLots_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotsByCategoriesPagedQuery.Data
    ) {
      writer.name("pagedLots")
      PagedLots.obj().toJson(writer, customScalarAdapters, value.pagedLots)
    }
  }

  public object PagedLots : Adapter<GetLotsByCategoriesPagedQuery.PagedLots> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "pageSize",
      "pageNumber",
      "totalSize",
      "hasNext",
      "results"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLotsByCategoriesPagedQuery.PagedLots {
      var _pageSize_0: Int? = null
      var _pageNumber_1: Int? = null
      // totalSize is read as a Long while pageSize and pageNumber are Ints, so a total count
      // beyond the Int range still parses.
      var _totalSize_2: Long? = null
      var _hasNext_3: Boolean? = null
      var _results_4: List<GetLotsByCategoriesPagedQuery.Result>? = null
      while (true) {
        // For {"pageSize":20,"pageNumber":1,"totalSize":45,"hasNext":true,"results":[...]},
        // selectName yields 0 to 4 in turn and each value lands in its slot. Keys may arrive in
        // any order because each is matched by name.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageSize_0 = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageNumber_1 = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalSize_2 = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasNext_3 = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each result object so that Result.fromJson can rewind it and read it
          // twice. list() applies that to every element of the JSON array.
          4 -> _results_4 = Result.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key makes its !! throw, so a partial page object fails instead of producing a
      // model.
      return GetLotsByCategoriesPagedQuery.PagedLots(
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
      value: GetLotsByCategoriesPagedQuery.PagedLots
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
      // Results are written back as a JSON array of objects, matching the shape the read path
      // accepts.
      Result.obj(true).list().toJson(writer, customScalarAdapters, value.results)
    }
  }

  public object Result : Adapter<GetLotsByCategoriesPagedQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLotsByCategoriesPagedQuery.Result {
      var _typename_0: String? = null
      while (true) {
        // Only "__typename" is picked out here, and the loop ends when selectName finds no further
        // listed key.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding goes back to the start of the buffered object, which works only because
      // PagedLots wrapped this adapter with obj(true). The fragment adapter then reads all keys
      // from the beginning.
      reader.rewind()
      val lotListFragment = LotListFragmentImpl_ResponseAdapter.LotListFragment.fromJson(reader, customScalarAdapters)

      return GetLotsByCategoriesPagedQuery.Result(
        __typename = _typename_0!!,
        lotListFragment = lotListFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotsByCategoriesPagedQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its own fields into the same object after "__typename", with no extra
      // name or braces added here.
      LotListFragmentImpl_ResponseAdapter.LotListFragment.toJson(writer, customScalarAdapters, value.lotListFragment)
    }
  }
}

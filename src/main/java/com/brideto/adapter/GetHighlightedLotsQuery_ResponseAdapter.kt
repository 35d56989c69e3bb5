/*
 * Reads and writes the JSON response of the highlighted lots query, moving from the top-level
 * pagedLots object through its paging fields down to each lot in results. Each lot's object is
 * read twice: first for __typename, then, after a rewind, by the lot list fragment adapter. A
 * missing required field throws when the model is built, and when writing, field order follows the
 * toJson bodies while the object braces come from the obj() wrappers.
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
import com.brideto.GetHighlightedLotsQuery
import com.brideto.fragment.LotListFragmentImpl_ResponseAdapter

// Response adapters used by GetHighlightedLotsQuery.
object GetHighlightedLotsQuery_ResponseAdapter {
  object Data : Adapter<GetHighlightedLotsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHighlightedLotsQuery.Data {
      var _pagedLots: GetHighlightedLotsQuery.PagedLots? = null
      while (true) {
        // A match at index 0 is pagedLots; once selectName returns anything else, the object is
        // considered finished.
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          0 -> _pagedLots = PagedLots.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If pagedLots was absent from the response, the !! raises an exception here.
      return GetHighlightedLotsQuery.Data(
        pagedLots = _pagedLots!!
      )
    }

    /**
     * This call leaves beginObject and endObject to its caller, which obj() provides when this
     * adapter is wrapped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHighlightedLotsQuery.Data) {
      writer.name("pagedLots")
      PagedLots.obj().toJson(writer, customScalarAdapters, value.pagedLots)
    }

    /**
     * The when branches depend on this order, because selectName reports a field by its index in
     * this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("pagedLots")
  }

  object PagedLots : Adapter<GetHighlightedLotsQuery.PagedLots> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHighlightedLotsQuery.PagedLots {
      var _pageSize: Int? = null
      var _pageNumber: Int? = null
      var _totalSize: Long? = null
      var _hasNext: Boolean? = null
      var _results: List<GetHighlightedLotsQuery.Result>? = null
      while (true) {
        when (reader.selectName(PagedLots.RESPONSE_NAMES)) {
          0 -> _pageSize = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalSize = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The buffering flag in obj(true) is needed because Result rewinds its object, and
          // list() reads the array into a list, so a page of five lots gives five Result values.
          4 -> _results = Result.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five values must have been read, or the !! throws; totalSize is a Long, so it can
      // exceed the Int range used for page size and number.
      return GetHighlightedLotsQuery.PagedLots(
        pageSize = _pageSize!!,
        pageNumber = _pageNumber!!,
        totalSize = _totalSize!!,
        hasNext = _hasNext!!,
        results = _results!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHighlightedLotsQuery.PagedLots) {
      writer.name("pageSize")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
      writer.name("pageNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
      writer.name("totalSize")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalSize)
      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
      writer.name("results")
      Result.obj(true).list().toJson(writer, customScalarAdapters, value.results)
    }

    val RESPONSE_NAMES: List<String> = listOf("pageSize", "pageNumber", "totalSize", "hasNext", "results")
  }

  object Result : Adapter<GetHighlightedLotsQuery.Result> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHighlightedLotsQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(Result.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the first field of this buffered lot object, so the fragment can read
      // the fields it needs from the same JSON.
      reader.rewind()
      val lotListFragment = LotListFragmentImpl_ResponseAdapter.LotListFragment.fromJson(reader, customScalarAdapters)

      return GetHighlightedLotsQuery.Result(
        __typename = __typename!!,
        lotListFragment = lotListFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHighlightedLotsQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object that already holds __typename, which keeps
      // the written JSON in the same flat form that fromJson reads.
      LotListFragmentImpl_ResponseAdapter.LotListFragment.toJson(writer, customScalarAdapters, value.lotListFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}

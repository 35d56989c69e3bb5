/*
 * Turns a GetTrendingLotsQuery JSON response into typed objects and back, along the path Data,
 * then PagedLots, then a list of Result, where each Result also carries a lot fragment. Data and
 * PagedLots read their keys in any order and require every one of them. Result reads __typename,
 * then rewinds the reader so that LotListFragmentImpl_ResponseAdapter can read the same object
 * again. That rewind relies on PagedLots wrapping Result with obj(true), which buffers each result
 * object.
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
import com.brideto.GetTrendingLotsQuery
import com.brideto.fragment.LotListFragmentImpl_ResponseAdapter

object GetTrendingLotsQuery_ResponseAdapter {
  object Data: Adapter<GetTrendingLotsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("pagedLots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrendingLotsQuery.Data {
      var pagedLots: GetTrendingLotsQuery.PagedLots? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pagedLots = PagedLots.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTrendingLotsQuery.Data(
        pagedLots = pagedLots!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTrendingLotsQuery.Data,
    ) {
      writer.name("pagedLots")
      PagedLots.obj().toJson(writer, customScalarAdapters, value.pagedLots)
    }
  }

  object PagedLots: Adapter<GetTrendingLotsQuery.PagedLots> {
    val RESPONSE_NAMES: List<String> = listOf("pageSize", "pageNumber", "totalSize", "hasNext",
        "results")

    /**
     * Keys are matched by name, not by position: selectName returns the key's index in
     * RESPONSE_NAMES. So {"hasNext":false,"pageSize":20,...} sets hasNext through index 3 and
     * pageSize through index 0. totalSize is read as a Long, while the two page fields are Int.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrendingLotsQuery.PagedLots {
      var pageSize: Int? = null
      var pageNumber: Int? = null
      var totalSize: Long? = null
      var hasNext: Boolean? = null
      var results: List<GetTrendingLotsQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageSize = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> totalSize = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so that Result.fromJson can rewind within it, and
          // list() reads the surrounding JSON array.
          4 -> results = Result.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If any of the five keys is missing from the object, its !! throws a NullPointerException,
      // so a partial page is never built.
      return GetTrendingLotsQuery.PagedLots(
        pageSize = pageSize!!,
        pageNumber = pageNumber!!,
        totalSize = totalSize!!,
        hasNext = hasNext!!,
        results = results!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTrendingLotsQuery.PagedLots,
    ) {
      // Fields are written in the order of RESPONSE_NAMES, each as a name followed by its value.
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
  }

  object Result: Adapter<GetTrendingLotsQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The loop picks out __typename and ends when selectName returns anything but 0. After the
     * rewind, the whole object, including the keys the fragment needs, is read a second time.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrendingLotsQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      val lotListFragment =
          LotListFragmentImpl_ResponseAdapter.LotListFragment.fromJson(reader, customScalarAdapters)
      return GetTrendingLotsQuery.Result(
        __typename = __typename!!,
        lotListFragment = lotListFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTrendingLotsQuery.Result,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // The fragment's fields are written straight into the current object after __typename, not
      // under a key of their own, which matches how fromJson reads both from one object.
      LotListFragmentImpl_ResponseAdapter.LotListFragment.toJson(writer, customScalarAdapters,
          value.lotListFragment)
    }
  }
}

/*
 * Converts the paged groups query's JSON response to and from its Kotlin model, with one adapter
 * per nesting level: Data reads pagedGroups, PagedGroups reads the page counters and the results
 * array, and each Result reads __typename before passing the same JSON object to the group
 * fragment adapter. Reading walks each object by field name and keeps values in nullable locals
 * until the object ends, so the order of fields in the JSON does not matter. Writing emits names
 * and values in a fixed order, and the enclosing braces come from the caller's obj() wrapper.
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
import com.brideto.GetGroupsPagedQuery
import com.brideto.fragment.AllGroupFragmentImpl_ResponseAdapter

// Response adapters used by GetGroupsPagedQuery.
object GetGroupsPagedQuery_ResponseAdapter {
  object Data : Adapter<GetGroupsPagedQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGroupsPagedQuery.Data {
      var _pagedGroups: GetGroupsPagedQuery.PagedGroups? = null
      while (true) {
        // selectName returns the position of the next field in RESPONSE_NAMES; 0 means
        // pagedGroups, and any other result ends the loop.
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          0 -> _pagedGroups = PagedGroups.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if pagedGroups never appeared, so a response without it fails here instead
      // of producing a partial Data.
      return GetGroupsPagedQuery.Data(
        pagedGroups = _pagedGroups!!
      )
    }

    /**
     * Only the name and value are written here, because the opening and closing braces come from
     * the obj() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGroupsPagedQuery.Data) {
      writer.name("pagedGroups")
      PagedGroups.obj().toJson(writer, customScalarAdapters, value.pagedGroups)
    }

    val RESPONSE_NAMES: List<String> = listOf("pagedGroups")
  }

  object PagedGroups : Adapter<GetGroupsPagedQuery.PagedGroups> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGroupsPagedQuery.PagedGroups {
      var _pageSize: Int? = null
      var _pageNumber: Int? = null
      var _totalSize: Long? = null
      var _hasNext: Boolean? = null
      var _results: List<GetGroupsPagedQuery.Result>? = null
      while (true) {
        when (reader.selectName(PagedGroups.RESPONSE_NAMES)) {
          0 -> _pageSize = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalSize = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so that Result.fromJson can rewind over it, and
          // list() collects the elements; for example, three group objects give a three-element
          // list.
          4 -> _results = Result.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every !! throws if its field was missing, so all five fields are required, though an empty
      // results array still passes as an empty list.
      return GetGroupsPagedQuery.PagedGroups(
        pageSize = _pageSize!!,
        pageNumber = _pageNumber!!,
        totalSize = _totalSize!!,
        hasNext = _hasNext!!,
        results = _results!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGroupsPagedQuery.PagedGroups) {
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

  object Result : Adapter<GetGroupsPagedQuery.Result> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGroupsPagedQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(Result.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader goes back to the start of this buffered object, so the fragment adapter sees
      // every field again, including those the loop above skipped.
      reader.rewind()
      val allGroupFragment = AllGroupFragmentImpl_ResponseAdapter.AllGroupFragment.fromJson(reader, customScalarAdapters)

      return GetGroupsPagedQuery.Result(
        __typename = __typename!!,
        allGroupFragment = allGroupFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGroupsPagedQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, so the output
      // is one flat object, not a nested one.
      AllGroupFragmentImpl_ResponseAdapter.AllGroupFragment.toJson(writer, customScalarAdapters, value.allGroupFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}

/*
 * Converts lot listing pages between GraphQL JSON and the LotsListingFragment data classes. The
 * page adapter reads the paging scalars and hands the results array to the Result adapter, wrapped
 * with obj(true) and list(). Each result object is read twice: first for its __typename, then,
 * after rewinding, by the LotListFragment adapter, which decodes the same object into the nested
 * fragment. Writing reverses this, placing the typename and the nested fragment's fields side by
 * side in one JSON object.
 */
package com.brideto.fragment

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

object LotsListingFragmentImpl_ResponseAdapter {
  object LotsListingFragment : Adapter<com.brideto.fragment.LotsListingFragment> {
    val RESPONSE_NAMES: List<String> = listOf("pageSize", "pageNumber", "totalSize", "hasNext", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.LotsListingFragment {
      var __pageSize: Int? = null
      var __pageNumber: Int? = null
      var __totalSize: Long? = null
      var __hasNext: Boolean? = null
      var __results: List<com.brideto.fragment.LotsListingFragment.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __pageSize = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __totalSize = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> __hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each result object so that Result.fromJson can rewind the reader and
          // read it a second time.
          4 -> __results = Result.obj(true).list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five paging fields are non-null; any one missing from the response leaves its local
      // null, and !! throws NullPointerException. totalSize is read as a Long, unlike the Int page
      // size and page number.
      return com.brideto.fragment.LotsListingFragment(
        pageSize = __pageSize!!,
        pageNumber = __pageNumber!!,
        totalSize = __totalSize!!,
        hasNext = __hasNext!!,
        results = __results!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.LotsListingFragment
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
      Result.obj(true).list().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<com.brideto.fragment.LotsListingFragment.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.LotsListingFragment.Result {
      var __typename: String? = null
      // Only __typename is picked out here; the loop stops on the first selectName result other
      // than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the nested fragment's fields
      reader.rewind()
      // After the rewind, the nested adapter reads the whole buffered object again, not just what
      // remains after __typename.
      val lotListFragment =
          LotListFragmentImpl_ResponseAdapter.LotListFragment.fromJson(reader, customScalarAdapters)

      return com.brideto.fragment.LotsListingFragment.Result(
        __typename = __typename!!,
        lotListFragment = lotListFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.brideto.fragment.LotsListingFragment.Result
    ) {
      // No separate key is written for lotListFragment: its fields go directly into the same
      // object after __typename, matching how fromJson reads both from one flat object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LotListFragmentImpl_ResponseAdapter.LotListFragment.toJson(writer, customScalarAdapters, value.lotListFragment)
    }
  }
}

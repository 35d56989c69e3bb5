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
import com.brideto.GetAuctionsPagedQuery
import com.brideto.fragment.AuctionFragmentImpl_ResponseAdapter

object GetAuctionsPagedQuery_ResponseAdapter {
  object Data: Adapter<GetAuctionsPagedQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionsPagedQuery.Data {
      var pagedAuctions: GetAuctionsPagedQuery.PagedAuctions? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other wrappers, this uses `obj()` without buffering. That works because
          // `PagedAuctions.fromJson` never rewinds and reads its fields in a single pass.
          0 -> pagedAuctions = PagedAuctions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAuctionsPagedQuery.Data(
        pagedAuctions = pagedAuctions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionsPagedQuery.Data,
    ) {
      writer.name("pagedAuctions")
      PagedAuctions.obj().toJson(writer, customScalarAdapters, value.pagedAuctions)
    }

    val RESPONSE_NAMES = listOf("pagedAuctions")
  }

  object PagedAuctions: Adapter<GetAuctionsPagedQuery.PagedAuctions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionsPagedQuery.PagedAuctions {
      var pageSize: Int? = null
      var pageNumber: Int? = null
      // `totalSize` is read as a Long while the page fields are Ints, so it can hold counts above
      // `Int.MAX_VALUE`.
      var totalSize: Long? = null
      var hasNext: Boolean? = null
      var results: List<GetAuctionsPagedQuery.Result>? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> pageSize = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> totalSize = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each result is buffered with `obj(true)` because `Result.fromJson` rewinds to parse
          // the fragment.
          4 -> results =
              Result.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. Any of the five keys missing from the JSON leaves its variable
      // null, and its `!!` then throws NullPointerException.
      return GetAuctionsPagedQuery.PagedAuctions(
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
      value: GetAuctionsPagedQuery.PagedAuctions,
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

    /**
     * The position of each name here gives the `when` branch number, for example "totalSize" is at
     * index 2, which is branch 2.
     */
    val RESPONSE_NAMES = listOf("pageSize", "pageNumber", "totalSize", "hasNext", "results")
  }

  object Result: Adapter<GetAuctionsPagedQuery.Result> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionsPagedQuery.Result {
      var __typename: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keys other than `__typename` were skipped on the first pass. Rewinding the buffered object
      // lets the fragment adapter read every key again.
      reader.rewind()
      val auctionFragment = AuctionFragmentImpl_ResponseAdapter.AuctionFragment.fromJson(reader,
          customScalarAdapters)

      return GetAuctionsPagedQuery.Result(
        __typename = __typename!!,
        auctionFragment = auctionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionsPagedQuery.Result,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adds its keys to the result object already opened by the list's `obj`
      // wrapper, keeping each result a single flat JSON object.
      AuctionFragmentImpl_ResponseAdapter.AuctionFragment.toJson(writer, customScalarAdapters,
          value.auctionFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}

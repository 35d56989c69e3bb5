/*
 * Converts the recently opened auctions query response between JSON and Kotlin objects. Data reads
 * one paged wrapper, and PagedAuctions reads the paging counters and a results array. Each Result
 * reads __typename, then rewinds to read the same JSON object again through the auction fragment
 * adapter. The results list uses the buffered obj(true) wrapper, and the rewind in Result relies
 * on that buffering. All fields are required, and a missing one makes the !! on return throw.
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
import com.brideto.GetRecentlyOpenedAuctionsQuery
import com.brideto.fragment.AuctionFragmentImpl_ResponseAdapter

object GetRecentlyOpenedAuctionsQuery_ResponseAdapter {
  object Data: Adapter<GetRecentlyOpenedAuctionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "pagedAuctions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyOpenedAuctionsQuery.Data {
      var _pagedAuctions: GetRecentlyOpenedAuctionsQuery.PagedAuctions? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pagedAuctions = PagedAuctions.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRecentlyOpenedAuctionsQuery.Data(
        pagedAuctions = _pagedAuctions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyOpenedAuctionsQuery.Data) {
      writer.name("pagedAuctions")
      PagedAuctions.obj().toJson(writer, customScalarAdapters, value.pagedAuctions)
    }
  }

  object PagedAuctions: Adapter<GetRecentlyOpenedAuctionsQuery.PagedAuctions> {
    /**
     * Indices 0 to 4 from selectName map to these names in this order, so reordering the list
     * means reordering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "pageSize",
        "pageNumber",
        "totalSize",
        "hasNext",
        "results"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyOpenedAuctionsQuery.PagedAuctions {
      var _pageSize: Int? = null
      var _pageNumber: Int? = null
      // totalSize is read as a Long, while pageSize and pageNumber are Int.
      var _totalSize: Long? = null
      var _hasNext: Boolean? = null
      var _results: List<GetRecentlyOpenedAuctionsQuery.Result>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageSize = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalSize = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element, which lets Result.fromJson call reader.rewind()
          // and read the element a second time.
          4 -> _results = Result.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRecentlyOpenedAuctionsQuery.PagedAuctions(
        pageSize = _pageSize!!,
        pageNumber = _pageNumber!!,
        totalSize = _totalSize!!,
        hasNext = _hasNext!!,
        results = _results!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyOpenedAuctionsQuery.PagedAuctions) {
      writer.name("pageSize")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

      writer.name("pageNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)

      writer.name("totalSize")
      LongAdapter.toJson(writer, customScalarAdapters, value.totalSize)

      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)

      writer.name("results")
      // Writes with the same buffered wrapper as on read, so each element is a single JSON object
      // holding __typename plus the fragment's fields.
      Result.obj(true).list().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result: Adapter<GetRecentlyOpenedAuctionsQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyOpenedAuctionsQuery.Result {
      var __typename: String? = null

      // Only __typename is matched here, and the loop ends at the first selectName result other
      // than 0. The fragment's keys are read after the rewind below.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()

      // Because the reader is back at the start of the object, the fragment adapter sees every
      // key, including those this loop passed over.
      val auctionFragment = AuctionFragmentImpl_ResponseAdapter.AuctionFragment.fromJson(reader, customScalarAdapters)

      // A results element without __typename leaves __typename null, and this !! throws.
      return GetRecentlyOpenedAuctionsQuery.Result(
        __typename = __typename!!,
        auctionFragment = auctionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyOpenedAuctionsQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the object already open after __typename, with no
      // nested object of its own.
      AuctionFragmentImpl_ResponseAdapter.AuctionFragment.toJson(writer, customScalarAdapters, value.auctionFragment)
    }
  }
}

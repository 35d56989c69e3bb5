package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.GetAuctionQuery
import com.brideto.fragment.AuctionFragmentImpl_ResponseAdapter
import com.brideto.fragment.DocumentFragmentImpl_ResponseAdapter

object GetAuctionQuery_ResponseAdapter {
  object Data: Adapter<GetAuctionQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionQuery.Data {
      var auction: GetAuctionQuery.Auction? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // `obj(true)` buffers the auction object, which `Auction.fromJson` needs before it can
          // rewind.
          0 -> auction = Auction.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAuctionQuery.Data(
        auction = auction!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionQuery.Data,
    ) {
      writer.name("auction")
      Auction.obj(true).toJson(writer, customScalarAdapters, value.auction)
    }

    val RESPONSE_NAMES = listOf("auction")
  }

  object Auction: Adapter<GetAuctionQuery.Auction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionQuery.Auction {
      var __typename: String? = null
      var documents: List<GetAuctionQuery.Document>? = null
      var additionalInformation: Boolean? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element goes through its own buffered object adapter, so every document can
          // be rewound on its own.
          1 -> documents =
              Document.obj(true).list().fromJson(reader,
              customScalarAdapters)
          2 -> additionalInformation = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Keys not in `RESPONSE_NAMES` were skipped on the first pass. After the rewind, the
      // fragment adapter sees them, along with `__typename`.
      reader.rewind()
      val auctionFragment = AuctionFragmentImpl_ResponseAdapter.AuctionFragment.fromJson(reader,
          customScalarAdapters)

      // Each `!!` throws NullPointerException when its key was missing, so all three fields are
      // required in the response.
      return GetAuctionQuery.Auction(
        __typename = __typename!!,
        documents = documents!!,
        additionalInformation = additionalInformation!!,
        auctionFragment = auctionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionQuery.Auction,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("documents")
      Document.obj(true).list().toJson(writer, customScalarAdapters,
          value.documents)

      writer.name("additionalInformation")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.additionalInformation)

      // The fragment output is not wrapped in its own object, so its keys sit beside `__typename`,
      // "documents" and "additionalInformation".
      AuctionFragmentImpl_ResponseAdapter.AuctionFragment.toJson(writer, customScalarAdapters,
          value.auctionFragment)
    }

    /**
     * The index of each name is the branch number in `fromJson`, so reordering this list means
     * renumbering the `when` branches.
     */
    val RESPONSE_NAMES = listOf("__typename", "documents", "additionalInformation")
  }

  object Document: Adapter<GetAuctionQuery.Document> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionQuery.Document {
      var __typename: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind works only because `Auction` reads "documents" with `obj(true)`, which buffers
      // each element.
      reader.rewind()
      val documentFragment =
          DocumentFragmentImpl_ResponseAdapter.DocumentFragment.fromJson(reader,
          customScalarAdapters)

      return GetAuctionQuery.Document(
        __typename = __typename!!,
        documentFragment = documentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionQuery.Document,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the document object opened by the list adapter's `obj`
      // wrapper.
      DocumentFragmentImpl_ResponseAdapter.DocumentFragment.toJson(writer, customScalarAdapters,
          value.documentFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}

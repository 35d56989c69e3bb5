/*
 * Converts the JSON response of GetLotsAndAuctionPagedQuery to its Kotlin data classes and back.
 * Data reads the single top-level field and hands it to PagedLotsAndAuction, which reads the
 * auction and lots objects. Auction and Lots each read only __typename, then rewind the reader so
 * a fragment adapter can read the same object again from the start. Writing follows the same path
 * in the same order.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.GetLotsAndAuctionPagedQuery
import com.brideto.fragment.AuctionFragmentImpl_ResponseAdapter
import com.brideto.fragment.LotsListingFragmentImpl_ResponseAdapter

public object GetLotsAndAuctionPagedQuery_ResponseAdapter {
  /**
   * Root adapter: the parsed Data holds exactly one required field, pagedLotsAndAuction.
   */
  public object Data : Adapter<GetLotsAndAuctionPagedQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("pagedLotsAndAuction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLotsAndAuctionPagedQuery.Data {
      var _pagedLotsAndAuction: GetLotsAndAuctionPagedQuery.PagedLotsAndAuction? = null

      // selectName gives the position of each recognised field in RESPONSE_NAMES; any other result
      // ends the loop. For example, "pagedLotsAndAuction" gives 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pagedLotsAndAuction =
              PagedLotsAndAuction.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null pagedLotsAndAuction makes the !! throw, so parsing fails rather than
      // giving a partial Data.
      return GetLotsAndAuctionPagedQuery.Data(
        pagedLotsAndAuction = _pagedLotsAndAuction!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLotsAndAuctionPagedQuery.Data,
    ) {
      // The field name must be written before its value, and obj() opens and closes the nested
      // JSON object around it.
      writer.name("pagedLotsAndAuction")
      PagedLotsAndAuction.obj().toJson(writer, customScalarAdapters, value.pagedLotsAndAuction)
    }
  }

  /**
   * Reads one auction object twice: first for __typename here, then in full through
   * AuctionFragment after a rewind.
   */
  public object Auction : Adapter<GetLotsAndAuctionPagedQuery.Auction> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsAndAuctionPagedQuery.Auction {
      var __typename: String? = null
      // This loop only captures __typename. It stops as soon as selectName returns anything other
      // than 0.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Goes back to the start of the current object. This works only because PagedLotsAndAuction
      // passes this adapter through obj(true), which buffers the object; without that, the
      // fragment read would fail.
      reader.rewind()
      val _auctionFragment =
          AuctionFragmentImpl_ResponseAdapter.AuctionFragment.fromJson(reader, customScalarAdapters)
      // __typename is required, so its absence throws here.
      return GetLotsAndAuctionPagedQuery.Auction(
        __typename = __typename!!,
        auctionFragment = _auctionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLotsAndAuctionPagedQuery.Auction,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, with
      // no field name of its own, so the two sets of fields are merged.
      AuctionFragmentImpl_ResponseAdapter.AuctionFragment.toJson(writer, customScalarAdapters,
          value.auctionFragment)
    }
  }

  /**
   * Same two-pass scheme as Auction, with LotsListingFragment reading the full object after the
   * rewind.
   */
  public object Lots : Adapter<GetLotsAndAuctionPagedQuery.Lots> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsAndAuctionPagedQuery.Lots {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding depends on the buffering requested by Lots.obj(true) in PagedLotsAndAuction.
      reader.rewind()
      val _lotsListingFragment =
          LotsListingFragmentImpl_ResponseAdapter.LotsListingFragment.fromJson(reader,
          customScalarAdapters)
      return GetLotsAndAuctionPagedQuery.Lots(
        __typename = __typename!!,
        lotsListingFragment = _lotsListingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLotsAndAuctionPagedQuery.Lots,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LotsListingFragmentImpl_ResponseAdapter.LotsListingFragment.toJson(writer,
          customScalarAdapters, value.lotsListingFragment)
    }
  }

  /**
   * Holds the two required children, auction and lots. The order of the JSON fields does not
   * matter, because each field is matched by name.
   */
  public object PagedLotsAndAuction : Adapter<GetLotsAndAuctionPagedQuery.PagedLotsAndAuction> {
    public val RESPONSE_NAMES: List<String> = listOf("auction", "lots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsAndAuctionPagedQuery.PagedLotsAndAuction {
      var _auction: GetLotsAndAuctionPagedQuery.Auction? = null

      var _lots: GetLotsAndAuctionPagedQuery.Lots? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers each child object so that its adapter's rewind can re-read the
          // object for the fragment.
          0 -> _auction = Auction.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _lots = Lots.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both children must have been seen; if either is absent, its !! throws.
      return GetLotsAndAuctionPagedQuery.PagedLotsAndAuction(
        auction = _auction!!,
        lots = _lots!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLotsAndAuctionPagedQuery.PagedLotsAndAuction,
    ) {
      // The same buffered wrappers are used when writing, so both directions go through the same
      // adapters.
      writer.name("auction")
      Auction.obj(true).toJson(writer, customScalarAdapters, value.auction)

      writer.name("lots")
      Lots.obj(true).toJson(writer, customScalarAdapters, value.lots)
    }
  }
}

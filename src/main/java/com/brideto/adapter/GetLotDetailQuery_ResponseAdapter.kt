/*
 * Turns the JSON response of the lot-detail query into GetLotDetailQuery objects and writes them
 * back out in the same shape. Data reads the single required lotDetail entry through LotDetail,
 * which picks up five fields and hands each one to its own nested adapter. Each nested adapter
 * reads only __typename, rewinds the reader and lets a fragment adapter parse the same object a
 * second time. That only works because LotDetail gives them a buffered reader through obj(true).
 * Writing follows the same path: each nested adapter writes __typename, and the fragment adapter
 * then adds its fields to the same open object.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brideto.GetLotDetailQuery
import com.brideto.fragment.DetailAuctionImpl_ResponseAdapter
import com.brideto.fragment.DetailLotImpl_ResponseAdapter
import com.brideto.fragment.LotLocationFragmentImpl_ResponseAdapter
import com.brideto.fragment.TotalCostImpl_ResponseAdapter

object GetLotDetailQuery_ResponseAdapter {
  // Auction
  object Auction : Adapter<GetLotDetailQuery.Auction> {
    /**
     * Only __typename is picked out here; every other key of the auction object is left to the
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotDetailQuery.Auction {
      var __typename: String? = null
      // selectName returns 0 when the next key is __typename and passes over any other key; at the
      // end of the object it gives -1, which breaks the loop. For
      // {"__typename":"Auction","id":"7"} the loop stores "Auction", skips id and stops. A
      // repeated __typename key simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The rewind works because LotDetail wraps this adapter with obj(true), which buffers the
      // object. The fragment adapter then reads again from the first key, __typename included.
      val detailAuction = DetailAuctionImpl_ResponseAdapter.DetailAuction.fromJson(reader, customScalarAdapters) 
      // A response without __typename makes the !! throw a NullPointerException, so the whole
      // decode fails instead of producing an Auction.
      return GetLotDetailQuery.Auction(__typename!!, detailAuction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotDetailQuery.Auction,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No beginObject or endObject is written here: the obj wrapper in LotDetail opens and closes
      // the object, and the fragment's fields land inside it after __typename.
      DetailAuctionImpl_ResponseAdapter.DetailAuction.toJson(writer, customScalarAdapters, value.detailAuction) 
    }
  }

  // CollectionDays
  object CollectionDays : Adapter<GetLotDetailQuery.CollectionDays> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotDetailQuery.CollectionDays {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same read-twice pattern as Auction. CollectionDays and ViewingDays both parse their
      // location data with LotLocationFragment, so a change to that fragment affects both.
      reader.rewind()
      val lotLocationFragment = LotLocationFragmentImpl_ResponseAdapter.LotLocationFragment.fromJson(reader, customScalarAdapters) 
      return GetLotDetailQuery.CollectionDays(__typename!!, lotLocationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotDetailQuery.CollectionDays,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LotLocationFragmentImpl_ResponseAdapter.LotLocationFragment.toJson(writer, customScalarAdapters, value.lotLocationFragment) 
    }
  }

  // Data
  object Data : Adapter<GetLotDetailQuery.Data> {
    /**
     * lotDetail is the only top-level key read; selectName passes over any other key.
     */
    val RESPONSE_NAMES: List<String> = listOf("lotDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotDetailQuery.Data {
      var lotDetail: GetLotDetailQuery.LotDetail? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here, because LotDetail never rewinds; only
          // its children do.
          0 -> lotDetail = LotDetail.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // lotDetail is required: if the key is missing, the !! throws.
      return GetLotDetailQuery.Data(lotDetail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotDetailQuery.Data,
    ) {
      writer.name("lotDetail")
      LotDetail.obj().toJson(writer, customScalarAdapters, value.lotDetail)

    }
  }

  // EstimatedFullPrice
  object EstimatedFullPrice : Adapter<GetLotDetailQuery.EstimatedFullPrice> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotDetailQuery.EstimatedFullPrice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The rewind relies on the buffered reader from obj(true) in LotDetail; TotalCost then
      // parses the price fields from the start of the object.
      val totalCost = TotalCostImpl_ResponseAdapter.TotalCost.fromJson(reader, customScalarAdapters) 
      return GetLotDetailQuery.EstimatedFullPrice(__typename!!, totalCost
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotDetailQuery.EstimatedFullPrice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TotalCostImpl_ResponseAdapter.TotalCost.toJson(writer, customScalarAdapters, value.totalCost) 
    }
  }

  // Lot
  object Lot : Adapter<GetLotDetailQuery.Lot> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotDetailQuery.Lot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // DetailLot reads the lot's fields after the rewind; Lot itself keeps only __typename plus
      // that parsed fragment.
      val detailLot = DetailLotImpl_ResponseAdapter.DetailLot.fromJson(reader, customScalarAdapters) 
      return GetLotDetailQuery.Lot(__typename!!, detailLot
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotDetailQuery.Lot,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DetailLotImpl_ResponseAdapter.DetailLot.toJson(writer, customScalarAdapters, value.detailLot) 
    }
  }

  // LotDetail
  object LotDetail : Adapter<GetLotDetailQuery.LotDetail> {
    /**
     * The index selectName returns follows this order, so the when branches 0 to 4 below depend on
     * it. Reordering the list without changing the branches would send fields to the wrong
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("auction", "lot", "estimatedFullPrice", "viewingDays", "collectionDays")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotDetailQuery.LotDetail {
      var auction: GetLotDetailQuery.Auction? = null
      var lot: GetLotDetailQuery.Lot? = null
      var estimatedFullPrice: GetLotDetailQuery.EstimatedFullPrice? = null
      var viewingDays: GetLotDetailQuery.ViewingDays? = null
      var collectionDays: GetLotDetailQuery.CollectionDays? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // auction, viewingDays and collectionDays go through nullable(), so a JSON null stores
          // null. lot and estimatedFullPrice have no nullable() wrapper and must be objects.
          0 -> auction = Auction.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Every child is wrapped with obj(true), so its object is buffered and can be re-read
          // after the child's rewind.
          1 -> lot = Lot.obj(true).fromJson(reader, customScalarAdapters)
          2 -> estimatedFullPrice = EstimatedFullPrice.obj(true).fromJson(reader, customScalarAdapters)
          3 -> viewingDays = ViewingDays.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> collectionDays = CollectionDays.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // lot and estimatedFullPrice are required and throw at !! if absent. The three nullable
      // fields stay null when missing or null. For a response holding only lot and
      // estimatedFullPrice, the result has auction, viewingDays and collectionDays all null.
      return GetLotDetailQuery.LotDetail(auction, lot!!, estimatedFullPrice!!
      , viewingDays, collectionDays)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotDetailQuery.LotDetail,
    ) {
      writer.name("auction")
      // Keys are written in the same order as RESPONSE_NAMES, and the nullable wrapper writes a
      // null auction as JSON null.
      Auction.obj(true).nullable().toJson(writer, customScalarAdapters, value.auction)

      writer.name("lot")
      Lot.obj(true).toJson(writer, customScalarAdapters, value.lot)

      writer.name("estimatedFullPrice")
      EstimatedFullPrice.obj(true).toJson(writer, customScalarAdapters, value.estimatedFullPrice)

      writer.name("viewingDays")
      ViewingDays.obj(true).nullable().toJson(writer, customScalarAdapters, value.viewingDays)

      writer.name("collectionDays")
      CollectionDays.obj(true).nullable().toJson(writer, customScalarAdapters, value.collectionDays)
    }
  }

  // ViewingDays
  object ViewingDays : Adapter<GetLotDetailQuery.ViewingDays> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotDetailQuery.ViewingDays {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // ViewingDays mirrors CollectionDays: both hold __typename plus a LotLocationFragment read
      // from the rewound object.
      val lotLocationFragment = LotLocationFragmentImpl_ResponseAdapter.LotLocationFragment.fromJson(reader, customScalarAdapters) 
      return GetLotDetailQuery.ViewingDays(__typename!!, lotLocationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotDetailQuery.ViewingDays,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LotLocationFragmentImpl_ResponseAdapter.LotLocationFragment.toJson(writer, customScalarAdapters, value.lotLocationFragment) 
    }
  }
}

/*
 * Turns the JSON response of the auction-lot-facets query into `GetAuctionLotFacetsQuery.Data`,
 * and writes it back as JSON. `Data` reads the "facets" object through `Facets`, wrapped in a
 * buffered object adapter. `Facets` first picks out `__typename`. It then rewinds and hands the
 * same object to the shared fragment adapter, so one JSON object feeds both the wrapper and the
 * fragment. On output, the fragment's fields are written flat into the same object after
 * `__typename`.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.GetAuctionLotFacetsQuery
import com.brideto.fragment.FacetsImpl_ResponseAdapter

object GetAuctionLotFacetsQuery_ResponseAdapter {
  object Data: Adapter<GetAuctionLotFacetsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionLotFacetsQuery.Data {
      var facets: GetAuctionLotFacetsQuery.Facets? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Buffering with `obj(true)` is what allows `Facets.fromJson` to call `rewind()` on this
          // object.
          0 -> facets = Facets.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no "facets" key, the variable is still null and `!!` throws
      // NullPointerException.
      return GetAuctionLotFacetsQuery.Data(
        facets = facets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionLotFacetsQuery.Data,
    ) {
      writer.name("facets")
      Facets.obj(true).toJson(writer, customScalarAdapters, value.facets)
    }

    val RESPONSE_NAMES = listOf("facets")
  }

  object Facets: Adapter<GetAuctionLotFacetsQuery.Facets> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAuctionLotFacetsQuery.Facets {
      var __typename: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass consumed the fields, so the reader goes back to the start of the object to
      // let the fragment adapter read it again in full.
      reader.rewind()
      val facets0 = FacetsImpl_ResponseAdapter.Facets.fromJson(reader, customScalarAdapters)

      return GetAuctionLotFacetsQuery.Facets(
        __typename = __typename!!,
        facets = facets0
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAuctionLotFacetsQuery.Facets,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name or object is opened here, so the fragment's fields land in the object already
      // begun by the caller.
      FacetsImpl_ResponseAdapter.Facets.toJson(writer, customScalarAdapters, value.facets)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}

/*
 * Converts the JSON response of GetLotsPagedQuery to and from its Kotlin classes, one adapter
 * object per nesting level. Reading runs Data, then PagedLots, then Lots, and each nested object
 * is wrapped with obj() so the wrapper handles the braces. Lots reads __typename and then gives
 * the same JSON object to the LotsListingFragment adapter, and writing follows the same chain.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.GetLotsPagedQuery
import com.brideto.fragment.LotsListingFragmentImpl_ResponseAdapter

object GetLotsPagedQuery_ResponseAdapter {
  object Data : Adapter<GetLotsPagedQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "pagedLots"
        )

    /**
     * selectName maps each key to its index in RESPONSE_NAMES, and the loop stops on any other
     * result. A repeated key keeps its last value, and if pagedLots never appeared the !! below
     * throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsPagedQuery.Data {
      var _pagedLots: GetLotsPagedQuery.PagedLots? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pagedLots = PagedLots.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetLotsPagedQuery.Data(
        pagedLots = _pagedLots!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetLotsPagedQuery.Data) {
      writer.name("pagedLots")
      PagedLots.obj().toJson(writer, customScalarAdapters, value.pagedLots)
    }
  }

  object PagedLots : Adapter<GetLotsPagedQuery.PagedLots> {
    val RESPONSE_NAMES: List<String> = listOf(
          "lots"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsPagedQuery.PagedLots {
      var _lots: GetLotsPagedQuery.Lots? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the lots object, and Lots.fromJson relies on that buffered reader
          // when it calls rewind() to read the object a second time.
          0 -> _lots = Lots.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLotsPagedQuery.PagedLots(
        lots = _lots!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetLotsPagedQuery.PagedLots) {
      writer.name("lots")
      Lots.obj(true).toJson(writer, customScalarAdapters, value.lots)
    }
  }

  object Lots : Adapter<GetLotsPagedQuery.Lots> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotsPagedQuery.Lots {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind the fragment adapter reads the whole object from its first key, so
      // __typename and the listing fields both come from one JSON object.
      val lotsListingFragment =
          LotsListingFragmentImpl_ResponseAdapter.LotsListingFragment.fromJson(reader,
          customScalarAdapters)
      return GetLotsPagedQuery.Lots(
        __typename = __typename!!,
        lotsListingFragment = lotsListingFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetLotsPagedQuery.Lots) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written without a beginObject of their own, so they go into the
      // object that obj(true) in PagedLots.toJson opened, right after __typename.
      LotsListingFragmentImpl_ResponseAdapter.LotsListingFragment.toJson(writer,
          customScalarAdapters, value.lotsListingFragment)
    }
  }
}

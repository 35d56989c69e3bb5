/*
 * Reads and writes the JSON response of the lot-updates query. Data takes the required lotUpdates
 * array and decodes each element with LotUpdate. LotUpdate reads __typename, rewinds, and has
 * LotListFragment parse the same element again. Buffering each element through obj(true) is what
 * lets that rewind replay the object.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.GetLotUpdatesQuery
import com.brideto.fragment.LotListFragmentImpl_ResponseAdapter

object GetLotUpdatesQuery_ResponseAdapter {
  // Data
  object Data : Adapter<GetLotUpdatesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("lotUpdates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotUpdatesQuery.Data {
      var lotUpdates: List<GetLotUpdatesQuery.LotUpdate>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array, and obj(true) buffers every element, so each LotUpdate can
          // rewind within its own element. An empty array gives an empty list.
          0 -> lotUpdates = LotUpdate.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // lotUpdates is required: a missing key makes the !! throw, while an empty array passes.
      return GetLotUpdatesQuery.Data(
        lotUpdates = lotUpdates!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotUpdatesQuery.Data,
    ) {
      writer.name("lotUpdates")
      LotUpdate.obj(true).list().toJson(writer, customScalarAdapters, value.lotUpdates)

    }
  }

  // LotUpdate
  object LotUpdate : Adapter<GetLotUpdatesQuery.LotUpdate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLotUpdatesQuery.LotUpdate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // LotListFragment starts again from the element's first key; LotUpdate keeps __typename and
      // that fragment.
      val lotListFragment = LotListFragmentImpl_ResponseAdapter.LotListFragment.fromJson(reader, customScalarAdapters) 
      // A missing __typename throws at !!, which fails the decode of the whole list.
      return GetLotUpdatesQuery.LotUpdate(__typename!!, lotListFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLotUpdatesQuery.LotUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same element object after __typename. The obj
      // wrapper writes the braces and the list wrapper writes the array brackets.
      LotListFragmentImpl_ResponseAdapter.LotListFragment.toJson(writer, customScalarAdapters, value.lotListFragment) 
    }
  }
}

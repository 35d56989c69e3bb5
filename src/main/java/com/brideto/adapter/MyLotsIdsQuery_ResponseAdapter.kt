/*
 * Maps the MyLotsIdsQuery response between JSON and typed objects: Data holds allLots, AllLots
 * holds a list of results, and each Result carries two strings, id and displayId. Each level hands
 * its nested value to the next adapter, wrapped with obj() for objects and list() for arrays.
 * Every field is required when reading.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.MyLotsIdsQuery

object MyLotsIdsQuery_ResponseAdapter {
  object Data: Adapter<MyLotsIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("allLots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyLotsIdsQuery.Data {
      var allLots: MyLotsIdsQuery.AllLots? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // allLots is required, so a response without it makes allLots!! throw.
          0 -> allLots = AllLots.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyLotsIdsQuery.Data(
        allLots = allLots!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MyLotsIdsQuery.Data,
    ) {
      writer.name("allLots")
      AllLots.obj().toJson(writer, customScalarAdapters, value.allLots)
    }
  }

  object AllLots: Adapter<MyLotsIdsQuery.AllLots> {
    val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyLotsIdsQuery.AllLots {
      var results: List<MyLotsIdsQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Results use obj() without buffering, since Result.fromJson reads each element in one
          // pass and never rewinds. An empty array gives an empty list, which still passes
          // results!!.
          0 -> results = Result.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return MyLotsIdsQuery.AllLots(
        results = results!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MyLotsIdsQuery.AllLots,
    ) {
      writer.name("results")
      Result.obj().list().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result: Adapter<MyLotsIdsQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayId")

    /**
     * For {"id":"a1","displayId":"A-1"}, selectName yields 0 and then 1, giving Result(id = "a1",
     * displayId = "A-1"). If either key is missing, its !! throws a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyLotsIdsQuery.Result {
      var id: String? = null
      var displayId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyLotsIdsQuery.Result(
        id = id!!,
        displayId = displayId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MyLotsIdsQuery.Result,
    ) {
      // Both keys are always written, id before displayId.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayId")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayId)
    }
  }
}

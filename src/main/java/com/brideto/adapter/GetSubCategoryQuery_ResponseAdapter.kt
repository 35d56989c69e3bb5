/*
 * Converts between JSON and the GetSubCategoryQuery response types. Data reads and writes a single
 * category object and hands its contents to Category, which holds only the name. Data wraps
 * Category with obj(), so the nested value is read and written as its own JSON object.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.GetSubCategoryQuery

object GetSubCategoryQuery_ResponseAdapter {
  object Category: Adapter<GetSubCategoryQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * Loops over the object's keys: selectName returns 0 for "name", and any other result ends the
     * loop. For {"name":"Rings"} the result is Category(name = "Rings"). If "name" never appears,
     * name_!! throws a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSubCategoryQuery.Category {
      var name_: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSubCategoryQuery.Category(
        name = name_!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSubCategoryQuery.Category,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Data: Adapter<GetSubCategoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSubCategoryQuery.Data {
      var category: GetSubCategoryQuery.Category? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The "category" key is required, because a response without it makes category!! throw.
          0 -> category = Category.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSubCategoryQuery.Data(
        category = category!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSubCategoryQuery.Data,
    ) {
      writer.name("category")
      Category.obj().toJson(writer, customScalarAdapters, value.category)
    }
  }
}

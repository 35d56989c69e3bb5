/*
 * Converts the JSON response of GetMainCategoryQuery to and from its Kotlin classes: Data holds
 * one category object whose only field is a name string. Data.fromJson opens the nested object
 * through obj(), which supplies the braces, and Category reads the name. toJson writes the same
 * keys in the same order.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.GetMainCategoryQuery

object GetMainCategoryQuery_ResponseAdapter {
  object Data : Adapter<GetMainCategoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "category"
        )

    /**
     * Keys not listed in RESPONSE_NAMES never reach branch 0, and the loop stops once selectName
     * returns anything but 0. A missing category makes the !! below throw NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMainCategoryQuery.Data {
      var _category: GetMainCategoryQuery.Category? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = Category.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetMainCategoryQuery.Data(
        category = _category!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMainCategoryQuery.Data) {
      writer.name("category")
      Category.obj().toJson(writer, customScalarAdapters,
          value.category)
    }
  }

  object Category : Adapter<GetMainCategoryQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
          "name"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMainCategoryQuery.Category {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated name key overwrites the earlier value, so the last one wins.
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMainCategoryQuery.Category(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMainCategoryQuery.Category) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

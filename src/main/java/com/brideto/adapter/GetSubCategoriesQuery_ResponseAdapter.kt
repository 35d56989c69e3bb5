/*
 * Converts the JSON data of GetSubCategoriesQuery to and from Kotlin objects. Data reads the
 * categories array and passes each element to Category, which collects an id and a name. Each
 * fromJson keeps reading field names until selectName gives no further known field, then builds
 * the result, failing with a NullPointerException if a required field was never seen. toJson
 * writes the same names back, with list() adding the array and obj() adding each element's object
 * wrapper.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brideto.GetSubCategoriesQuery

object GetSubCategoriesQuery_ResponseAdapter {
  object Data : Adapter<GetSubCategoriesQuery.Data> {
    /**
     * The when branches in fromJson match on positions in this list, so the order here is
     * significant.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "categories"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSubCategoriesQuery.Data {
      var _categories: List<GetSubCategoriesQuery.Category>? = null
      while (true) {
        // A repeated "categories" key replaces the earlier value, and an empty array produces an
        // empty list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _categories = Category.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // When "categories" is missing, the variable stays null and the !! throws a
      // NullPointerException.
      return GetSubCategoriesQuery.Data(
        categories = _categories!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetSubCategoriesQuery.Data) {
      writer.name("categories")
      // Each category is written as an object, via obj(), inside the JSON array that list()
      // produces.
      Category.obj().list().toJson(writer, customScalarAdapters,
          value.categories)
    }
  }

  object Category : Adapter<GetSubCategoriesQuery.Category> {
    /**
     * Position 0 is "id" and position 1 is "name"; the branches below rely on these indexes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "name"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSubCategoriesQuery.Category {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        // For {"name":"b","id":"a"}, selectName yields 1 and then 0, so the order of the JSON
        // fields does not matter. The loop ends when no further known field remains.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element missing either "id" or "name" throws here, so a Category is never built with a
      // null field.
      return GetSubCategoriesQuery.Category(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetSubCategoriesQuery.Category) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

/*
 * Describes an Apollo GraphQL query that fetches the id and name of each category under one main
 * category, for a given locale and platform. The three constructor values are written as the
 * operation's variables by serializeVariables through the variables adapter. adapter() reads the
 * JSON response into Data, which holds a list of Category. id(), document() and name() return the
 * fixed constants from the companion object.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetSubCategoriesQuery_ResponseAdapter
import com.brideto.adapter.GetSubCategoriesQuery_VariablesAdapter
import com.brideto.selections.GetSubCategoriesQuerySelections
import com.brideto.type.Platform

data class GetSubCategoriesQuery(
  val mainCategoryId: String,
  val locale: String,
  val platform: Platform,
) : Query<GetSubCategoriesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetSubCategoriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetSubCategoriesQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field, named data and typed as the schema's Query type, with the selection
   * tree generated for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  )
  .selections(GetSubCategoriesQuerySelections.__root)
  .build()

  data class Data(
    val categories: List<Category>,
  ) : Query.Data

  data class Category(
    val id: String,
    val name: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "c5dae77deb94395baf3b51ada5d5ff85d6f0a77f8d459a90adbe0786f57e5a03"

    /**
     * Each ${'$'} makes Kotlin emit a literal dollar sign instead of starting a string template.
     * The alias categories: renames the categoriesV2 field in the response so that it matches
     * Data.categories.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getSubCategories(${'$'}mainCategoryId: TbaUuid!, ${'$'}locale: String!, ${'$'}platform: Platform!) { categories: categoriesV2(locale: ${'$'}locale, mainCategoryId: ${'$'}mainCategoryId, platform: ${'$'}platform) { id name } }"

    const val OPERATION_NAME: String = "getSubCategories"
  }
}

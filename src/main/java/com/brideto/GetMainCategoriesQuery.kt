/*
 * Describes a GraphQL query that lists the main categories for a locale and platform. Apollo takes
 * the operation's identity and text from the companion constants, and writes locale and platform
 * as variables via serializeVariables. It turns the response into Data through adapter().
 * rootField() exposes the same selection as a tree rooted at the schema's Query type.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetMainCategoriesQuery_ResponseAdapter
import com.brideto.adapter.GetMainCategoriesQuery_VariablesAdapter
import com.brideto.selections.GetMainCategoriesQuerySelections
import com.brideto.type.Platform

/**
 * As a data class, queries with the same locale and platform compare equal. Both values are
 * non-null, matching the String! and Platform! variables.
 */
data class GetMainCategoriesQuery(
  val locale: String,
  val platform: Platform
) : Query<GetMainCategoriesQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMainCategoriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetMainCategoriesQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.brideto.type.Query.type)
    .selections(GetMainCategoriesQuerySelections.__root)
    .build()

  /**
   * The alias categories: mainCategoriesV2 makes the response key equal this property name. Each
   * Category carries only the id and name selected in the document.
   */
  public data class Data(
    public val categories: List<Category>
  ) : Query.Data

  public data class Category(
    public val id: String,
    public val name: String
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d33a2dc7d5c79d6044169dea6aa1745923b20e0a8af23527db05c21a39c7df17"

    /**
     * ${'$'} escapes to a literal dollar sign, giving $locale and $platform as variable references
     * in the query text.
     */
    public val OPERATION_DOCUMENT: String =
        "query getMainCategories(${'$'}locale: String!, ${'$'}platform: Platform!) { categories: mainCategoriesV2(locale: ${'$'}locale, platform: ${'$'}platform) { id name } }"

    public const val OPERATION_NAME: String = "getMainCategories"
  }
}

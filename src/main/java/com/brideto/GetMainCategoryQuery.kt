/*
 * Describes a GraphQL query that fetches the name of one main category by its id, for a locale and
 * platform. Apollo reads the operation's identity and text from the companion constants, and
 * writes the three constructor values as variables through serializeVariables. It decodes the
 * reply with adapter() into Data. rootField() gives the same selection as a compiled tree rooted
 * at the schema's Query type.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetMainCategoryQuery_ResponseAdapter
import com.brideto.adapter.GetMainCategoryQuery_VariablesAdapter
import com.brideto.selections.GetMainCategoryQuerySelections
import com.brideto.type.Platform

/**
 * mainCategoryId is a plain String here, although the document declares the variable as the custom
 * scalar TbaUuid!.
 */
data class GetMainCategoryQuery(
  val mainCategoryId: String,
  val locale: String,
  val platform: Platform
) : Query<GetMainCategoryQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMainCategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetMainCategoryQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.brideto.type.Query.type)
    .selections(GetMainCategoryQuerySelections.__root)
    .build()

  /**
   * Only name is selected, so Category has no id field; the caller already holds the id it passed
   * in.
   */
  public data class Data(
    public val category: Category
  ) : Query.Data

  public data class Category(
    public val name: String
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5f37b06c0da51a92eb4ac03d389d854b76872267d6fc1c81babfa5dc74aa60d0"

    /**
     * ${'$'} gives a literal dollar sign. The variable named mainCategoryId is bound to the field
     * argument named id.
     */
    public val OPERATION_DOCUMENT: String =
        "query getMainCategory(${'$'}mainCategoryId: TbaUuid!, ${'$'}locale: String!, ${'$'}platform: Platform!) { category: mainCategoryV2(id: ${'$'}mainCategoryId, locale: ${'$'}locale, platform: ${'$'}platform) { name } }"

    public const val OPERATION_NAME: String = "getMainCategory"
  }
}

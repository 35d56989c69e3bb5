/*
 * Describes an Apollo GraphQL query that fetches the name of a single category by its id, for a
 * given locale and platform. serializeVariables writes subCategoryId, locale and platform through
 * the variables adapter. adapter() parses the response into Data, which holds one Category. The
 * identifier, document text and operation name all come from companion object constants.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetSubCategoryQuery_ResponseAdapter
import com.brideto.adapter.GetSubCategoryQuery_VariablesAdapter
import com.brideto.selections.GetSubCategoryQuerySelections
import com.brideto.type.Platform

data class GetSubCategoryQuery(
  val subCategoryId: String,
  val locale: String,
  val platform: Platform,
) : Query<GetSubCategoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetSubCategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetSubCategoryQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, with the selections
   * generated for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  )
  .selections(GetSubCategoryQuerySelections.__root)
  .build()

  data class Data(
    val category: Category,
  ) : Query.Data

  data class Category(
    val name: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "904ccd28cd2e587a778966bd050cbfab7f16d10b4f901617148a70f41be407b8"

    /**
     * subCategoryId is passed as the id argument of categoryV2. The alias category: names the
     * response field so that it matches Data.category, and ${'$'} yields a literal dollar sign.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getSubCategory(${'$'}subCategoryId: TbaUuid!, ${'$'}locale: String!, ${'$'}platform: Platform!) { category: categoryV2(id: ${'$'}subCategoryId, locale: ${'$'}locale, platform: ${'$'}platform) { name } }"

    const val OPERATION_NAME: String = "getSubCategory"
  }
}

/*
 * Describes the getCategoryLotFacets GraphQL query for the Apollo Kotlin runtime. The request and
 * platform values are written as variables by the variables adapter. The reply is parsed by the
 * response adapter into Data, whose Facets pairs the returned __typename with the shared facets
 * fragment.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetCategoryLotFacetsQuery_ResponseAdapter
import com.brideto.adapter.GetCategoryLotFacetsQuery_VariablesAdapter
import com.brideto.selections.GetCategoryLotFacetsQuerySelections
import com.brideto.type.LotCategoryFacetsInputV2
import com.brideto.type.Platform

data class GetCategoryLotFacetsQuery(
  val request: LotCategoryFacetsInputV2,
  val platform: Platform,
) : Query<GetCategoryLotFacetsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The names written here must match $request and $platform, which the document declares
    // non-null.
    GetCategoryLotFacetsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetCategoryLotFacetsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  ).selections(GetCategoryLotFacetsQuerySelections.__root).build()

  data class Data(
    val facets: GetCategoryLotFacetsQuery.Facets,
  ) : Query.Data

  /**
   * The inner property's type is fully qualified because this nested class has the same simple
   * name as the fragment class.
   */
  data class Facets(
    val __typename: String,
    val facets: com.brideto.fragment.Facets,
  )

  companion object {
    const val OPERATION_ID: String =
        "bc9da4c529c7cd02c5a32b470c102d69271b8a94236908642b6da9a3d096d278"

    /**
     * lotCategoryFacetsV2 is aliased as facets to match Data's property. The facets fragment
     * selects value and range facets, both those available and those already applied.
     */
    val OPERATION_DOCUMENT: String =
        "query getCategoryLotFacets(${'$'}request: LotCategoryFacetsInputV2!, ${'$'}platform: Platform!) { facets: lotCategoryFacetsV2(request: ${'$'}request, platform: ${'$'}platform) { __typename ...facets } }  fragment facets on LotFacetsResponse { valueFacets { identifier filters { name value count } } rangeFacets { identifier min max } appliedValueFacets { identifier filters } appliedRangeFacets { identifier min max } }"

    const val OPERATION_NAME: String = "getCategoryLotFacets"
  }
}

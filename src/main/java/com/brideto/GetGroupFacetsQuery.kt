/*
 * Apollo Kotlin query that fetches group facets for one platform and request. Apollo calls
 * `serializeVariables` to write both variables through the variables adapter, then sends the
 * document text, name and id held in the companion object. The response is read through the
 * response adapter into the nested data classes, rooted at `Data.facets`. `rootField` gives Apollo
 * the selection tree for the root "data" field.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetGroupFacetsQuery_ResponseAdapter
import com.brideto.adapter.GetGroupFacetsQuery_VariablesAdapter
import com.brideto.selections.GetGroupFacetsQuerySelections
import com.brideto.type.GroupFacetsInput
import com.brideto.type.GroupRangeFacetName
import com.brideto.type.GroupValueFacetName
import com.brideto.type.Platform

/**
 * Both properties are non-null, matching the `Platform!` and `GroupFacetsInput!` variable
 * declarations in the document.
 */
data class GetGroupFacetsQuery(
  val platform: Platform,
  val request: GroupFacetsInput,
) : Query<GetGroupFacetsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes `platform` and `request` to the JSON writer by passing this whole instance to the
    // generated variables adapter.
    GetGroupFacetsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the `Data` adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetGroupFacetsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.brideto.type.Query.type).selections(GetGroupFacetsQuerySelections.__root).build()

  /**
   * Bounds are `Long`, so the server's range values are read as 64-bit integers.
   */
  data class RangeFacet(
    val identifier: GroupRangeFacetName,
    val max: Long,
    val min: Long,
  )

  /**
   * Ranges that have been applied as a filter
   */
  data class AppliedRangeFacet(
    val identifier: GroupRangeFacetName,
    val max: Long,
    val min: Long,
  )

  /**
   * Filter object
   */
  data class Filter(
    val count: Long,
    val value: String,
    val name: String,
  )

  /**
   * Values for a given facet
   */
  data class ValueFacet(
    val filters: List<Filter>,
    val identifier: GroupValueFacetName,
  )

  /**
   * Facets that have been applied to the filter
   */
  data class AppliedValueFacet(
    val filters: List<String>,
    val identifier: GroupValueFacetName,
  )

  /**
   * Holds the `groupFacets` result, which the document aliases as `facets`, split into applied and
   * available range and value facets.
   */
  data class Facets(
    val appliedRangeFacets: List<AppliedRangeFacet>,
    val appliedValueFacets: List<AppliedValueFacet>,
    val rangeFacets: List<RangeFacet>,
    val valueFacets: List<ValueFacet>,
  )

  data class Data(
    val facets: Facets,
  ) : Query.Data

  companion object {
    /**
     * Fixed string returned by `id()`.
     */
    const val OPERATION_ID: String = "b12e84865abdff61df3c626a13ac392a48cb5167c36841668f34a5380bc63192"

    /**
     * `${'$'}` emits a literal dollar sign, so `$platform` and `$request` stay GraphQL variables
     * instead of Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getGroupFacets(${'$'}platform: Platform!, ${'$'}request: GroupFacetsInput!) { facets: groupFacets(platform: ${'$'}platform, request: ${'$'}request) { appliedRangeFacets { identifier max min } appliedValueFacets { filters identifier } rangeFacets { identifier max min } valueFacets { filters { count value name } identifier } } }"

    const val OPERATION_NAME: String = "getGroupFacets"
  }
}

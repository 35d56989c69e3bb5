/*
 * Describes a GraphQL query that asks the allGroups field for one page of groups, given a request
 * input and a platform. Apollo builds the request from the document, id and name, and writes both
 * variables through the generated variables adapter. It then parses the reply into Data, whose
 * pagedGroups holds paging counters and a list of results carrying allGroupFragment fields.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetGroupsPagedQuery_ResponseAdapter
import com.brideto.adapter.GetGroupsPagedQuery_VariablesAdapter
import com.brideto.fragment.AllGroupFragment
import com.brideto.selections.GetGroupsPagedQuerySelections
import com.brideto.type.AllGroupsInput
import com.brideto.type.Platform

/**
 * Both properties are required because the document declares the variables non-null
 * (AllGroupsInput!, Platform!).
 */
data class GetGroupsPagedQuery(
  val request: AllGroupsInput,
  val platform: Platform
) : Query<GetGroupsPagedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    GetGroupsPagedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetGroupsPagedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  ).selections(GetGroupsPagedQuerySelections.__root).build()

  data class Data(
    val pagedGroups: PagedGroups
  ) : Query.Data

  data class PagedGroups(
    val pageSize: Int,
    val pageNumber: Int,
    val totalSize: Long,
    val hasNext: Boolean,
    val results: List<Result>
  )

  /**
   * __typename is selected beside the fragment spread, and the fragment's fields are kept together
   * in allGroupFragment rather than flattened onto Result.
   */
  data class Result(
    val __typename: String,
    val allGroupFragment: AllGroupFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "3d22dfc9ae51058c94c1d38bd0ea0bfb10f57ef484daf3e65909ee9020411a80"

    /**
     * This is a getter, so the text is built on each access; ${'$'} emits a literal dollar sign,
     * since a bare $ would begin a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query getGroupsPaged(${'$'}request: AllGroupsInput!, ${'$'}platform: Platform!) { pagedGroups: allGroups(request: ${'$'}request, platform: ${'$'}platform) { pageSize pageNumber totalSize hasNext results { __typename ...allGroupFragment } } }  fragment allGroupFragment on GroupResponse { id name startDate endDate maxEndDate groupType biddingStatus lotCount lotsClosing deliveryCountries urlSlug images { url } pickupLocations { city countryCode } url3dTour }"

    const val OPERATION_NAME: String = "getGroupsPaged"
  }
}

/*
 * Defines a GraphQL query for the Apollo Kotlin client that reads the followersCount of the lot
 * returned by lotDetails. The three constructor values are written out as variables by the
 * variables adapter, and the response adapter parses the reply into nested Data, FollowersCount
 * and Lot objects that mirror the query text.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetFollowersCountQuery_ResponseAdapter
import com.brideto.adapter.GetFollowersCountQuery_VariablesAdapter
import com.brideto.selections.GetFollowersCountQuerySelections
import com.brideto.type.Platform

data class GetFollowersCountQuery(
  val displayId: String,
  val locale: String,
  val platform: Platform,
) : Query<GetFollowersCountQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    GetFollowersCountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetFollowersCountQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Query.type
    )
    .selections(GetFollowersCountQuerySelections.__root)
    .build()

  companion object {
    // Returned by id(); Apollo can send this identifier in place of OPERATION_DOCUMENT when
    // persisted queries are in use.
    const val OPERATION_ID: String =
        "d372ba91ac80ee402cd8f356d087c1de4f3d08d081aa8f0dec8d5219e45cade4"

    const val OPERATION_NAME: String = "getFollowersCount"

    // ${'$'} puts a literal dollar sign in the text, so $displayId and the others stay GraphQL
    // variables rather than Kotlin string templates.
    val OPERATION_DOCUMENT: String =
        "query getFollowersCount(${'$'}displayId: String!, ${'$'}locale: String!, ${'$'}platform: Platform!) { followersCount: lotDetails(displayId: ${'$'}displayId, locale: ${'$'}locale, platform: ${'$'}platform) { lot { followersCount } } }"
  }

  /**
   * Here followersCount is the alias given to lotDetails in the query, not a number; the count
   * itself is Lot.followersCount.
   */
  data class Data(
    val followersCount: FollowersCount,
  ) : Query.Data

  data class FollowersCount(
    val lot: Lot,
  )

  data class Lot(
    val followersCount: Int,
  )
}

/*
 * Declares a GraphQL query for lot identifiers, returning only id and displayId for each lot from
 * the myLotsV2 field. The variables adapter serializes the request and platform properties. The
 * response adapter from adapter() builds Data, then AllLots, then a list of Result. id(),
 * document() and name() return the companion constants unchanged.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.MyLotsIdsQuery_ResponseAdapter
import com.brideto.adapter.MyLotsIdsQuery_VariablesAdapter
import com.brideto.selections.MyLotsIdsQuerySelections
import com.brideto.type.MyLotsInput
import com.brideto.type.Platform

data class MyLotsIdsQuery(
  val request: MyLotsInput,
  val platform: Platform
) : Query<MyLotsIdsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "36d854403f3d12e19847653e73bb99b1ea868431bfd04ba98cd7366888e7a08a"

    const val OPERATION_NAME: String = "myLotsIds"

    /**
     * The alias allLots makes the reply key match Data.allLots. Each ${'$'} yields a literal
     * dollar sign for a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query myLotsIds(${'$'}request: MyLotsInput!, ${'$'}platform: Platform!) { allLots: myLotsV2(request: ${'$'}request, platform: ${'$'}platform) { results { id displayId } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MyLotsIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MyLotsIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(name = "data", type = com.brideto.type.Query.type).selections(selections = MyLotsIdsQuerySelections.__root).build()

  data class Data(
    val allLots: AllLots
  ) : Query.Data

  data class AllLots(
    val results: List<Result>
  )

  /**
   * Only these two fields are selected per lot. Both are non-null Strings, so the parsed list
   * holds no partial entries.
   */
  data class Result(
    val id: String,
    val displayId: String
  )
}

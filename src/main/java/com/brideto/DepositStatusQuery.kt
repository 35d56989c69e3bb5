/*
 * Describes one GraphQL query that asks the server whether a deposit grants access, and of which
 * access type, for a given DepositStatusInput. serializeVariables writes the request variable, and
 * the document text or its id goes to the server. The reply is parsed by adapter() into Data,
 * whose one depositStatus object holds both non-null fields. rootField builds the selection tree
 * rooted at the Query type from the generated selections.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.DepositStatusQuery_ResponseAdapter
import com.brideto.adapter.DepositStatusQuery_VariablesAdapter
import com.brideto.type.AccessType
import com.brideto.type.DepositStatusInput

public data class DepositStatusQuery(
  public val request: DepositStatusInput,
) : Query<DepositStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole instance to the generated variables adapter, which writes the request
   * property as the request variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DepositStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DepositStatusQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Query.type,
    ).selections(com.brideto.selections.DepositStatusQuerySelections.__root).build()
  }

  public companion object {
    public const val OPERATION_ID: String =
        "9db9121d5c5e24e6539b0e4e283ef1c5519bfa388c2575a0ca5b4273e9dcf95a"

    public val OPERATION_DOCUMENT: String
      get() = "query depositStatus(${'$'}request: DepositStatusInput!) { depositStatus(request: ${'$'}request) { access accessType } }"

    public const val OPERATION_NAME: String = "depositStatus"
  }

  public data class Data(
    public val depositStatus: DepositStatus,
  ) : Query.Data

  public data class DepositStatus(
    public val access: Boolean,
    public val accessType: AccessType,
  )
}

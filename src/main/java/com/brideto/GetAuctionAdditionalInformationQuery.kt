/*
 * Describes a GraphQL query that fetches extra text about an auction for an
 * AdditionalInformationInput. serializeVariables writes the request variable, adapter() parses the
 * reply into Data, and rootField builds the Query-rooted selection tree. The reply nests the same
 * name twice: Data.additionalInformation is the object, and its own additionalInformation is the
 * text.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetAuctionAdditionalInformationQuery_ResponseAdapter
import com.brideto.adapter.GetAuctionAdditionalInformationQuery_VariablesAdapter
import com.brideto.type.AdditionalInformationInput

public data class GetAuctionAdditionalInformationQuery(
  public val request: AdditionalInformationInput,
) : Query<GetAuctionAdditionalInformationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override
      fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetAuctionAdditionalInformationQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  override fun adapter(): Adapter<Data> =
      GetAuctionAdditionalInformationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Query.type,
    ).selections(com.brideto.selections.GetAuctionAdditionalInformationQuerySelections.__root).build()
  }

  public companion object {
    public const val OPERATION_ID: String =
        "78bcbc3ab9358e81edc31d774aa91754d7edf319ba34830c766b004ad6937ea5"

    public val OPERATION_DOCUMENT: String
      get() = "query getAuctionAdditionalInformation(${'$'}request: AdditionalInformationInput!) { additionalInformation(request: ${'$'}request) { additionalInformation } }"

    public const val OPERATION_NAME: String = "getAuctionAdditionalInformation"
  }

  public data class Data(
    public val additionalInformation: AdditionalInformation,
  ) : Query.Data

  public data class AdditionalInformation(
    public val additionalInformation: String?,
  )
}

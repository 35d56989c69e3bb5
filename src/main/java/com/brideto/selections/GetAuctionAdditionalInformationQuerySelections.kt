/*
 * Describes a query that calls additionalInformation with the request variable and reads one
 * nested field. The outer object is non-null, and the nested field has the same name.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.AdditionalInformationResponse
import com.brideto.type.GraphQLString

public object GetAuctionAdditionalInformationQuerySelections {
  /**
   * The inner additionalInformation is a nullable string, so a missing value reads as null, even
   * though the enclosing response object is required.
   */
  private val __additionalInformation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "additionalInformation",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This list is declared after the child list it references, so the child already exists when
   * this list is built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "additionalInformation",
      type = AdditionalInformationResponse.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build())).selections(__additionalInformation).build()
  )
}

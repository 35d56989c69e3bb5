/*
 * Describes a query for spotlight auctions that returns, under the alias spotlightAuctions, one
 * page of auction display ids plus paging data: page number, page size, total size and hasNext.
 * Only the request variable is passed, and unlike the other paged queries here no platform
 * argument is sent.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.AuctionDisplayIdResponse
import com.brideto.type.AuctionDisplayIdsResponse
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString

public object GetSpotlightAuctionsQuerySelections {
  /**
   * Each result yields only a displayId string, with no other auction fields.
   */
  private val __results: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "displayId", type =
      GraphQLString.type.notNull()).build())

  /**
   * The field name keeps the server's spelling spotLightAuctionDisplayIds with a capital L, while
   * the alias is spotlightAuctions. The list wrapper and its entries are both non-null.
   */
  private val __spotLightAuctionDisplayIds: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "pageNumber",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "pageSize",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "totalSize",
      type = com.brideto.type.Long.type.notNull()
    ).build(), CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build(), CompiledField.Builder(
      name = "results",
      type =
          AuctionDisplayIdResponse.type.notNull().list().notNull()
    ).selections(__results).build())

  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "spotLightAuctionDisplayIds",
      type = AuctionDisplayIdsResponse.type.notNull()
    ).alias("spotlightAuctions").arguments(listOf(CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build())).selections(__spotLightAuctionDisplayIds).build())
}

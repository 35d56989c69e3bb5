/*
 * Describes a paged auctions query. allAuctionsV2, aliased to pagedAuctions, takes platform and
 * request variables and returns one page of auctions together with its paging fields. Each result
 * is read through the auction fragment, and __typename is selected to check that fragment's
 * Auction condition.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.auctionFragmentSelections
import com.brideto.type.Auction
import com.brideto.type.Auctions
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.Long

public object GetAuctionsPagedQuerySelections {
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Auction",
      possibleTypes = listOf("Auction")
    ).selections(auctionFragmentSelections.__root).build()
  )

  /**
   * pageSize and pageNumber are GraphQL ints, while totalSize uses the Long scalar type. results
   * is a non-null list of non-null auctions, so an empty page arrives as an empty list, not null.
   */
  private val __allAuctionsV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageSize",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pageNumber",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalSize",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = Auction.type.notNull().list().notNull()
    ).selections(__results).build()
  )

  /**
   * The response key is pagedAuctions because of the alias. Page size and page number are not
   * separate arguments here; only platform and request are passed.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allAuctionsV2",
      type = Auctions.type.notNull()
    ).alias("pagedAuctions").arguments(listOf(
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build())).selections(__allAuctionsV2).build()
  )
}

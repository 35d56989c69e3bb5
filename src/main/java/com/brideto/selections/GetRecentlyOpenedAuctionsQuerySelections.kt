/*
 * Describes a paged query for recently opened auctions, aliased pagedAuctions and driven by the
 * platform and request variables. The page wrapper reports page size, page number, total size and
 * a hasNext flag. Each result entry is shaped by the shared auction fragment selections. Lists are
 * declared child-first so __root embeds values that are already initialised.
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

public object GetRecentlyOpenedAuctionsQuerySelections {
  /**
   * __typename is selected with the fragment so each result's concrete type can be checked against
   * possibleTypes. Only Auction matches here, and the results type is Auction, so every entry gets
   * the fragment fields.
   */
  private val __results: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type =
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(
            typeCondition = "Auction",
            possibleTypes = listOf("Auction")
        ).selections(auctionFragmentSelections.__root).build())

  /**
   * totalSize uses the schema's Long type, while page size and page number are Int.
   */
  private val __auctionsWithLotDataRecentlyOpenedV2: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "pageSize",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "pageNumber",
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
          Auction.type.notNull().list().notNull()
    ).selections(__results).build())

  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "auctionsWithLotDataRecentlyOpenedV2",
      type = Auctions.type.notNull()
    ).alias("pagedAuctions").arguments(listOf(CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(), CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build())).selections(__auctionsWithLotDataRecentlyOpenedV2).build())
}

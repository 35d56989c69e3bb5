/*
 * Builds the selection tree for a query that fetches one auction together with a page of its lots
 * through a single root field. The root field auctionWithLotsV5 is read under the alias
 * pagedLotsAndAuction. Its two non-null children, auction and lots, each select __typename and
 * then delegate to a shared fragment's selections. The private lists are the lower levels of the
 * tree and are referenced by the properties below them, so they must stay declared first.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.auctionFragmentSelections
import com.brideto.fragment.selections.lotsListingFragmentSelections
import com.brideto.type.Auction
import com.brideto.type.AuctionWithListingLots
import com.brideto.type.GraphQLString
import com.brideto.type.ListingLots

object GetLotsAndAuctionPagedQuerySelections {
  /**
   * __typename is selected next to the Auction fragment so that the fragment's type condition can
   * be checked against the concrete object type.
   */
  private val __auction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Auction",
      possibleTypes = listOf("Auction")
    ).selections(
      selections = auctionFragmentSelections.__root
    ).build()
  )

  private val __lots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ListingLots",
      possibleTypes = listOf("ListingLots")
    ).selections(
      selections = lotsListingFragmentSelections.__root
    ).build()
  )

  private val __auctionWithLotsV5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "auction",
      type = Auction.type.notNull()
    ).selections(
      selections = __auction
    ).build(),
    CompiledField.Builder(
      name = "lots",
      type = ListingLots.type.notNull()
    ).selections(
      selections = __lots
    ).build()
  )

  /**
   * Both arguments are variable references that are filled from the operation's variables when it
   * runs, not fixed values, so one selection tree serves every request.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "auctionWithLotsV5",
      type = AuctionWithListingLots.type.notNull()
    ).alias(
      alias = "pagedLotsAndAuction"
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build()
    )).selections(
      selections = __auctionWithLotsV5
    ).build()
  )
}

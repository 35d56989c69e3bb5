/*
 * Selects only the lots page from the same auctionWithLotsV5 root field that the lots-and-auction
 * query uses, and omits the auction part. The result is keyed pagedLots. The page is read through
 * the shared listing fragment after its __typename.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.lotsListingFragmentSelections
import com.brideto.type.AuctionWithListingLots
import com.brideto.type.GraphQLString
import com.brideto.type.ListingLots

object GetLotsPagedQuerySelections {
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

  /**
   * Only the lots child is selected here. Because of that, this query's data carries no auction
   * object, even though the root field returns AuctionWithListingLots.
   */
  private val __auctionWithLotsV5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lots",
      type = ListingLots.type.notNull()
    ).selections(
      selections = __lots
    ).build()
  )

  /**
   * Apollo's normalized cache keys a field by its name and arguments, not by its alias. As a
   * result, this root and the one in the lots-and-auction query map to the same cache field when
   * they run with equal variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "auctionWithLotsV5",
      type = AuctionWithListingLots.type.notNull()
    ).alias(
      alias = "pagedLots"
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

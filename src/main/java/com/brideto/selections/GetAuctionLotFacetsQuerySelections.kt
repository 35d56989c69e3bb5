/*
 * Describes a query that calls lotAuctionFacets with platform and request variables, aliased to
 * facets. Its child fields come from the shared facetsSelections fragment, applied under a
 * LotFacetsResponse type condition.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.facetsSelections
import com.brideto.type.GraphQLString
import com.brideto.type.LotFacetsResponse

public object GetAuctionLotFacetsQuerySelections {
  /**
   * __typename is selected next to the inline fragment so the response type can be matched against
   * the LotFacetsResponse condition before the fields of facetsSelections.__root are applied.
   */
  private val __lotAuctionFacets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LotFacetsResponse",
      possibleTypes = listOf("LotFacetsResponse")
    ).selections(facetsSelections.__root).build()
  )

  /**
   * Declared after __lotAuctionFacets, which it nests, so that list is already built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lotAuctionFacets",
      type = LotFacetsResponse.type.notNull()
    ).alias("facets").arguments(listOf(
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build())).selections(__lotAuctionFacets).build()
  )
}

/*
 * Describes a query that calls lotCategoryFacetsV2 with platform and request variables and reads
 * it under the alias facets. Its child fields come from the same facetsSelections fragment used
 * for lotAuctionFacets.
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

public object GetCategoryLotFacetsQuerySelections {
  /**
   * __typename travels with the inline fragment so the LotFacetsResponse type condition can be
   * checked before the fields of facetsSelections.__root are applied.
   */
  private val __lotCategoryFacetsV2: List<CompiledSelection> = listOf(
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
   * The alias facets matches the alias of the auction lot facets query, so both store their result
   * under the same response key.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lotCategoryFacetsV2",
      type = LotFacetsResponse.type.notNull()
    ).alias("facets").arguments(listOf(
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build())).selections(__lotCategoryFacetsV2).build()
  )
}

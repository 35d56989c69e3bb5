/*
 * Describes a query that calls estimatedFullPrice with bid amount, currency, lot id and platform
 * variables. The result is read under the alias costBreakdown. Its fields come from the
 * totalCostSelections fragment, applied to EstimatedFullPrice.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.totalCostSelections
import com.brideto.type.EstimatedFullPrice
import com.brideto.type.GraphQLString

public object GetCostBreakdownQuerySelections {
  /**
   * __typename is selected alongside the fragment so the EstimatedFullPrice condition can be
   * checked. This list must be declared before __root, which nests it.
   */
  private val __estimatedFullPrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EstimatedFullPrice",
      possibleTypes = listOf("EstimatedFullPrice")
    ).selections(totalCostSelections.__root).build()
  )

  /**
   * All four arguments are taken from variables of the same name, so one compiled selection serves
   * every bid amount, currency and lot combination.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "estimatedFullPrice",
      type = EstimatedFullPrice.type.notNull()
    ).alias("costBreakdown").arguments(listOf(
      CompiledArgument.Builder(
        name = "bidAmount",
        value = CompiledVariable("bidAmount")
      ).build(),
      CompiledArgument.Builder(
        name = "currency",
        value = CompiledVariable("currency")
      ).build(),
      CompiledArgument.Builder(
        name = "lotId",
        value = CompiledVariable("lotId")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build())).selections(__estimatedFullPrice).build()
  )
}

/*
 * Describes a query that reaches the next minimal bid of a lot through three nested selections.
 * lotDetails, aliased nextMinBid, holds lot, which holds nextMinimalBid, read as cents and
 * currency. Each inner list is declared before the list that embeds it, so it is already
 * initialised when referenced.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.Currency
import com.brideto.type.Lot
import com.brideto.type.LotDetails
import com.brideto.type.Money

public object GetNextMinimalBidAmountQuerySelections {
  /**
   * The amount arrives as a count of cents plus a currency, both non-null.
   */
  private val __nextMinimalBid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build()
  )

  private val __lot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nextMinimalBid",
      type = Money.type.notNull()
    ).selections(__nextMinimalBid).build()
  )

  private val __lotDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lot",
      type = Lot.type.notNull()
    ).selections(__lot).build()
  )

  /**
   * The displayId variable feeds the argument of the same name, and locale and platform are passed
   * through unchanged.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lotDetails",
      type = LotDetails.type.notNull()
    )
    .alias("nextMinBid")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "displayId",
        value = CompiledVariable("displayId")
      ).build(),
      CompiledArgument.Builder(
        name = "locale",
        value = CompiledVariable("locale")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()
    ))
    .selections(__lotDetails)
    .build()
  )
}

/*
 * Describes a query on myLotsV2, returned under the alias allLots, that reads only each lot's id
 * and displayId from the results list. It takes platform and request variables and selects no
 * paging fields.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLString
import com.brideto.type.MyListingLot
import com.brideto.type.MyListingLots
import com.brideto.type.TbaUuid

public object MyLotsIdsQuerySelections {
  /**
   * Each entry yields both identifiers, the TbaUuid id and the displayId string, and neither may
   * be null.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The wrapper exposes only results, as a non-null list of non-null lots, so an empty page
   * arrives as an empty list.
   */
  private val __myLotsV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = MyListingLot.type.notNull().list().notNull()
    ).selections(__results).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "myLotsV2",
      type = MyListingLots.type.notNull()
    )
    .alias("allLots")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build()
    ))
    .selections(__myLotsV2)
    .build()
  )
}

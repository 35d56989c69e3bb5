/*
 * Specifies the selection tree for the query that pages through lots at one location. The root
 * field lotsByLocationId is aliased to lots and receives the platform and request variables.
 * Paging scalars are selected alongside a non-null results list. Each lot in that list resolves
 * through the shared lot-list fragment after its __typename. Child lists are declared ahead of the
 * parents that embed them, because object properties initialize top to bottom.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.lotListFragmentSelections
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.ListingLot
import com.brideto.type.ListingLots
import com.brideto.type.Long

object GetLotsByLocationIdQuerySelections {
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ListingLot",
      possibleTypes = listOf("ListingLot")
    ).selections(
      selections = lotListFragmentSelections.__root
    ).build()
  )

  /**
   * hasNext tells the caller whether another page exists beyond pageNumber, given the page size of
   * pageSize and a total of totalSize.
   */
  private val __lotsByLocationId: List<CompiledSelection> = listOf(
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
      type = ListingLot.type.notNull().list().notNull()
    ).selections(
      selections = __results
    ).build()
  )

  /**
   * Apart from the field name lotsByLocationId, this root matches the company and
   * auction-display-id queries field for field, including the alias lots.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lotsByLocationId",
      type = ListingLots.type.notNull()
    ).alias(
      alias = "lots"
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
      selections = __lotsByLocationId
    ).build()
  )
}

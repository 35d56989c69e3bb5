/*
 * Lays out the fields requested by the query for lots belonging to one company. The query calls
 * lotsByCompanyId with the platform and request variables and stores the result under lots. The
 * page object carries size, number, total and a hasNext flag beside the results list. Each result
 * pulls in the shared lot-list fragment, preceded by __typename. The three properties form a chain
 * from leaf to root and rely on being initialized in that order.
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

object GetLotsByCompanyIdQuerySelections {
  /**
   * The fragment lists ListingLot as its only possible type, so its fields apply to every element
   * whose __typename is ListingLot.
   */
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

  private val __lotsByCompanyId: List<CompiledSelection> = listOf(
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
   * platform and request are passed as variables, so the same tree serves any company id carried
   * inside the request value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lotsByCompanyId",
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
      selections = __lotsByCompanyId
    ).build()
  )
}

/*
 * Describes, as static selection data, which fields the lot-updates query reads. The root field
 * lotsByIdsV2 takes the platform and request variables, and its result comes back under the key
 * lotUpdates. Each element of its list selects __typename and then the shared lot-list fragment.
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
import com.brideto.type.GraphQLString
import com.brideto.type.ListingLot

object GetLotUpdatesQuerySelections {
  /**
   * This list is declared above __root because object properties initialize in source order, and
   * __root would otherwise capture a reference that is not yet set.
   */
  private val __lotsByIdsV2: List<CompiledSelection> = listOf(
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

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lotsByIdsV2",
      type = ListingLot.type.notNull().list().notNull()
    ).alias(
      alias = "lotUpdates"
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
      selections = __lotsByIdsV2
    ).build()
  )
}

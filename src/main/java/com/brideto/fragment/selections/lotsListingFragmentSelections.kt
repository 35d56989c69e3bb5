/*
 * Describes a paged lot listing as compiled selections: four non-null paging fields plus a results
 * list. Each element of that list is matched by type and then filled with the fields from
 * lotListFragmentSelections.__root. The private __results list is built before __root so it
 * already exists when __root is initialised.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.ListingLot

public object lotsListingFragmentSelections {
  /**
   * __typename is requested on every result so that the concrete type name can be matched against
   * the inline fragment's possibleTypes. Only objects named ListingLot receive the spread lot
   * fields.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ListingLot",
      possibleTypes = listOf("ListingLot")
    ).selections(com.brideto.fragment.selections.lotListFragmentSelections.__root).build()
  )

  /**
   * results is [ListingLot!]!, so an empty page arrives as an empty list rather than null.
   */
  public val __root: List<CompiledSelection> = listOf(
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
      type = com.brideto.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = ListingLot.type.notNull().list().notNull()
    ).selections(__results).build()
  )
}

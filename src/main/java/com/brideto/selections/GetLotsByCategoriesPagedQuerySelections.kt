/*
 * Defines the selection tree of the paged lots-by-categories query. The root field
 * lotsByCategoryIdsV4 receives the platform and request variables and is exposed as pagedLots. It
 * returns one page object whose paging counters come first, followed by a results list. Each lot
 * in that list is read through the shared lot-list fragment after its __typename. Declaration
 * order matters: each private list must exist before the property that embeds it is initialized.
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

object GetLotsByCategoriesPagedQuerySelections {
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
   * Every field in the page is marked non-null, so a response that omits pageSize, pageNumber,
   * totalSize, hasNext or results does not fit this selection. totalSize uses the custom Long
   * scalar, while the other counters use Int.
   */
  private val __lotsByCategoryIdsV4: List<CompiledSelection> = listOf(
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
   * The alias only renames the key in the response to pagedLots. The field actually requested from
   * the server is still lotsByCategoryIdsV4 with both variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lotsByCategoryIdsV4",
      type = ListingLots.type.notNull()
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
      selections = __lotsByCategoryIdsV4
    ).build()
  )
}

/*
 * Describes a paged query for trending lots, aliased pagedLots and driven by the platform and
 * request variables. The page wrapper reports page size, page number, total size and hasNext. Each
 * listing lot in results is shaped by the shared lot list fragment selections. Nested lists are
 * declared before the lists that embed them, matching Kotlin's top-to-bottom object
 * initialisation.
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

public object GetTrendingLotsQuerySelections {
  /**
   * The fragment applies only when an entry's __typename is ListingLot, which the results type
   * guarantees. Each entry therefore receives the fragment fields alongside its __typename.
   */
  private val __results: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type =
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(
            typeCondition = "ListingLot",
            possibleTypes = listOf("ListingLot")
        ).selections(lotListFragmentSelections.__root).build())

  private val __trendingLots: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "pageSize",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "pageNumber",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "totalSize",
      type = com.brideto.type.Long.type.notNull()
    ).build(), CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build(), CompiledField.Builder(
      name = "results",
      type =
          ListingLot.type.notNull().list().notNull()
    ).selections(__results).build())

  /**
   * Aliasing to pagedLots makes the response key differ from the schema field trendingLots.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "trendingLots",
      type = ListingLots.type.notNull()
    ).alias("pagedLots").arguments(listOf(CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(), CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build())).selections(__trendingLots).build())
}

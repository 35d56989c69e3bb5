/*
 * Describes a facets query: auctionFacets is called with four arguments and returns the applied
 * facets and the available value facets, each a non-null list of non-null objects. The selection
 * lists are built bottom-up, and each private list is declared before the list that nests it, so
 * object initialisation finds it ready. __filters1 feeds __valueFacets, both child lists feed
 * __auctionFacets, and that list feeds __root.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.AuctionFacetsResponse
import com.brideto.type.AuctionValueFacet
import com.brideto.type.AuctionValueFacetName
import com.brideto.type.AuctionValueFacetRequest
import com.brideto.type.Filter
import com.brideto.type.GraphQLString
import com.brideto.type.Long

public object GetAuctionFacetsQuerySelections {
  /**
   * Applied facets carry their filters as plain non-null strings, unlike value facets, whose
   * filters are objects with their own selections.
   */
  private val __appliedValueFacets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filters",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "identifier",
      type = AuctionValueFacetName.type.notNull()
    ).build()
  )

  /**
   * Each filter of a value facet reads count as the Long scalar type, and value and name as
   * strings, all non-null.
   */
  private val __filters1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __valueFacets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filters",
      type = Filter.type.notNull().list().notNull()
    ).selections(__filters1).build(),
    CompiledField.Builder(
      name = "identifier",
      type = AuctionValueFacetName.type.notNull()
    ).build()
  )

  private val __auctionFacets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appliedValueFacets",
      type = AuctionValueFacetRequest.type.notNull().list().notNull()
    ).selections(__appliedValueFacets).build(),
    CompiledField.Builder(
      name = "valueFacets",
      type = AuctionValueFacet.type.notNull().list().notNull()
    ).selections(__valueFacets).build()
  )

  /**
   * Aliased to facets. Two arguments take variables with different names: type feeds
   * auctionBiddingStatuses, and inputs feeds valueFacetInputs. Because type is wrapped in listOf,
   * auctionBiddingStatuses receives a one-element list that holds that variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "auctionFacets",
      type = AuctionFacetsResponse.type.notNull()
    ).alias("facets").arguments(listOf(
      CompiledArgument.Builder(
        name = "auctionBiddingStatuses",
        value = listOf(CompiledVariable("type"))
      ).build(),
      CompiledArgument.Builder(
        name = "locale",
        value = CompiledVariable("locale")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder(
        name = "valueFacetInputs",
        value = CompiledVariable("inputs")
      ).build())).selections(__auctionFacets).build()
  )
}

/*
 * Describes the facet fields of a lot search result as Apollo compiled selections: the value and
 * range facets on offer, and the value and range facets already applied. The private lists give
 * the sub-selection of each facet type, and __root combines them. All four root fields are
 * required lists of required items, so a kind of facet with no entries arrives as an empty list
 * rather than null.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.Filter
import com.brideto.type.GraphQLString
import com.brideto.type.LotRangeFacet
import com.brideto.type.LotRangeFacetName
import com.brideto.type.LotRangeFacetRequest
import com.brideto.type.LotValueFacet
import com.brideto.type.LotValueFacetName
import com.brideto.type.LotValueFacetRequest

object facetsSelections {
  /**
   * Each filter option carries a required name, value and Long count.
   */
  private val __filters = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "count",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  /**
   * Each value facet names itself by a LotValueFacetName and lists its Filter objects, whose
   * fields come from __filters.
   */
  private val __valueFacets = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = LotValueFacetName.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filters",
      type = Filter.type.notNull().list().notNull()
    ).selections(
      selections = __filters
    ).build()
  )

  /**
   * Range facets expose only their bounds, as required Long min and max, with no nested list.
   */
  private val __rangeFacets = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = LotRangeFacetName.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "min",
      type = com.brideto.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "max",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  /**
   * Here filters is a required list of plain strings, not Filter objects, so it carries no
   * sub-selection, unlike filters in __valueFacets.
   */
  private val __appliedValueFacets = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = LotValueFacetName.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filters",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Same fields as __rangeFacets, kept as a separate list because it selects from
   * LotRangeFacetRequest.
   */
  private val __appliedRangeFacets = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = LotRangeFacetName.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "min",
      type = com.brideto.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "max",
      type = com.brideto.type.Long.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "valueFacets",
      type = LotValueFacet.type.notNull().list().notNull()
    ).selections(
      selections = __valueFacets
    ).build(),
    CompiledField.Builder(
      name = "rangeFacets",
      type = LotRangeFacet.type.notNull().list().notNull()
    ).selections(
      selections = __rangeFacets
    ).build(),
    CompiledField.Builder(
      name = "appliedValueFacets",
      type = LotValueFacetRequest.type.notNull().list().notNull()
    ).selections(
      selections = __appliedValueFacets
    ).build(),
    CompiledField.Builder(
      name = "appliedRangeFacets",
      type = LotRangeFacetRequest.type.notNull().list().notNull()
    ).selections(
      selections = __appliedRangeFacets
    ).build()
  )
}

/*
 * Pairs a value facet name with its list of string filters.
 */
package com.brideto.type

data class GroupValueFacetInput(
  val filters: List<String>,
  val identifier: GroupValueFacetName
)

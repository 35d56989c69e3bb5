/*
 * Pairs a value facet name with the string filters to apply.
 */
package com.brideto.type

data class LotValueFacetInput(
  val filters: List<String>,
  val identifier: LotValueFacetName,
)

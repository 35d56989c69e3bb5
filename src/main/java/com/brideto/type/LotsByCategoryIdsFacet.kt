/*
 * Pairs a LotsByCategoryIdsFacetName identifier with a list of string values.
 */
package com.brideto.type

data class LotsByCategoryIdsFacet(
  val identifier: LotsByCategoryIdsFacetName,
  val values: List<String>,
)

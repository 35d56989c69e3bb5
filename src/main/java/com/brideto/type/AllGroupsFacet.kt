/*
 * Pairs an AllGroupsFacetName identifier with a list of string values.
 */
package com.brideto.type

data class AllGroupsFacet(
  val identifier: AllGroupsFacetName,
  val values: List<String>
)

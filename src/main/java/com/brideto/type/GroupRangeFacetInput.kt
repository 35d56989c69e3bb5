/*
 * Pairs a range facet name with a Long min and max bound.
 */
package com.brideto.type

data class GroupRangeFacetInput(
  val identifier: GroupRangeFacetName,
  val max: kotlin.Long,
  val min: kotlin.Long
)

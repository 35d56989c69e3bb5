package com.brideto.type

/**
 * @param max
 * Max numeric value
 *
 * @param min
 * Min numeric value
 */
data class LotRangeFacetInput(
  val identifier: LotRangeFacetName,
  val max: kotlin.Long,
  val min: kotlin.Long,
)

/*
 * Carries a locale plus page number and size as one input.
 */
package com.brideto.type

data class TrendingLotsInput(
  val locale: String,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
)

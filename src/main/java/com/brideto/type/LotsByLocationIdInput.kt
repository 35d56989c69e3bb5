package com.brideto.type

/**
 * Every field is required; none has a default or Optional wrapper.
 */
data class LotsByLocationIdInput(
  /**
   * Locale - language key
   */
  val locale: String,
  /**
   * Location ID
   */
  val locationId: String,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
  val sortBy: LotsSortingOption
)

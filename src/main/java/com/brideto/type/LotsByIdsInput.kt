package com.brideto.type

/**
 * Both ID lists are required; neither has a default value.
 */
data class LotsByIdsInput(
  /**
   * Display IDs of lots
   */
  val displayIds: List<String>,
  /**
   * IDs of lots
   */
  val ids: List<String>,
  /**
   * Locale - language key
   */
  val locale: String,
  val sortBy: LotsSortingOption
)

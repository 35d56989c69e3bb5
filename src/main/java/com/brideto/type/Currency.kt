/*
 * Currency values as the GraphQL schema sends them; safeValueOf maps any unrecognised string to
 * UNKNOWN__ instead of throwing.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class Currency(val rawValue: String) {
  GBP("GBP"),
  EUR("EUR"),
  USD("USD"),
  SEK("SEK"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the four schema values, so UNKNOWN__ is not one of them.
     */
    val type: EnumType = EnumType(
      name = "Currency",
      values = listOf("GBP", "EUR", "USD", "SEK")
    )

    /**
     * Matches on rawValue exactly, so "gbp" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Currency = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

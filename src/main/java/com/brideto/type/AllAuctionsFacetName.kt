/*
 * Maps AllAuctionsFacetName strings, whose only known value is countries, and uses UNKNOWN__ for
 * anything else.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class AllAuctionsFacetName(val rawValue: String) {
  countries("countries"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AllAuctionsFacetName",
      values = listOf("countries")
    )

    /**
     * Matching is exact and case-sensitive, so "Countries" or an empty string yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AllAuctionsFacetName = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<AllAuctionsFacetName> = arrayOf(
      countries
    )
  }
}

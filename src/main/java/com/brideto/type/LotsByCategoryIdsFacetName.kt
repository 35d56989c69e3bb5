/*
 * Maps facet-name strings to enum constants, and each constant's rawValue holds the exact string.
 * The companion describes the enum to Apollo and converts incoming strings, falling back to
 * UNKNOWN__.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class LotsByCategoryIdsFacetName(
  val rawValue: String
) {
  auctions("auctions"),
  countries("countries"),
  cities("cities"),
  brands("brands"),
  categoryLevel2("categoryLevel2"),
  categoryLevel3("categoryLevel3"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "LotsByCategoryIdsFacetName",
      values = listOf(
        "auctions",
        "countries",
        "cities",
        "brands",
        "categoryLevel2",
        "categoryLevel3"
      )
    )

    /**
     * This is a linear search over all constants. An unmatched string such as "price" yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues() = arrayOf(
        auctions,
        countries,
        cities,
        brands,
        categoryLevel2,
        categoryLevel3
    )
  }
}

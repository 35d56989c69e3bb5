/*
 * Maps the seven GraphQL LotsByAuctionFacetName values, including cities, to constants, with
 * UNKNOWN__ as the fallback.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class LotsByAuctionFacetName(val rawValue: String) {
  categoryLevel1("categoryLevel1"),
  categoryLevel2("categoryLevel2"),
  categoryLevel3("categoryLevel3"),
  countries("countries"),
  cities("cities"),
  brands("brands"),
  status("status"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Keep this schema list in step with the constants and knownValues when a name is added.
     */
    val type: EnumType = EnumType("LotsByAuctionFacetName", listOf("categoryLevel1",
        "categoryLevel2", "categoryLevel3", "countries", "cities", "brands", "status"))

    /**
     * Matches rawValue exactly and case-sensitively, so "cities" gives cities and "city" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): LotsByAuctionFacetName {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    fun knownValues(): Array<LotsByAuctionFacetName> = arrayOf(
      categoryLevel1,
      categoryLevel2,
      categoryLevel3,
      countries,
      cities,
      brands,
      status
    )
  }
}

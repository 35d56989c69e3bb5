/*
 * Maps the seven GraphQL value facet names to constants, with UNKNOWN__ standing for any name that
 * none of them matches.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class LotValueFacetName(val rawValue: String) {
  categoryLevel1("categoryLevel1"),
  categoryLevel2("categoryLevel2"),
  categoryLevel3("categoryLevel3"),
  countries("countries"),
  brands("brands"),
  auctions("auctions"),
  status("status"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the seven schema names and leaves out UNKNOWN__, matching knownValues.
     */
    val type: EnumType = EnumType("LotValueFacetName", listOf("categoryLevel1",
        "categoryLevel2", "categoryLevel3", "countries", "brands", "auctions", "status"))

    /**
     * Searches the constants one by one for an exact match, so "brands" gives brands and any
     * unmatched string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): LotValueFacetName {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    fun knownValues(): Array<LotValueFacetName> = arrayOf(
      categoryLevel1,
      categoryLevel2,
      categoryLevel3,
      countries,
      brands,
      auctions,
      status
    )
  }
}

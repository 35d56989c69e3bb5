/*
 * Maps the GraphQL range facet names to Kotlin constants, with UNKNOWN__ catching any server value
 * that none of them matches.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class LotRangeFacetName(val rawValue: String) {
  yearsBuilt("yearsBuilt"),
  amounts("amounts"),
  endDates("endDates"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LotRangeFacetName", listOf("yearsBuilt", "amounts",
        "endDates"))

    /**
     * Matches rawValue exactly and case-sensitively, so "amounts" gives amounts and "Amounts"
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): LotRangeFacetName {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    fun knownValues(): Array<LotRangeFacetName> = arrayOf(
      yearsBuilt,
      amounts,
      endDates
    )
  }
}

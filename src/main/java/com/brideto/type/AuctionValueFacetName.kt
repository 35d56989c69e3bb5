/*
 * Maps the GraphQL enum AuctionValueFacetName to Kotlin constants, holding countries plus an
 * UNKNOWN__ fallback.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class AuctionValueFacetName(
  val rawValue: String
) {
  /**
   * country facet
   */
  countries("countries"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
      "AuctionValueFacetName",
      listOf(
        "countries"
      )
    )

    /**
     * Scans values() in order; the raw string "UNKNOWN__" also matches, so it and every unlisted
     * string give UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AuctionValueFacetName = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    fun knownValues(): Array<AuctionValueFacetName> = arrayOf(
      countries,
    )
  }
}

/*
 * Maps the GraphQL enum AuctionRangeFacetName to Kotlin constants; safeValueOf turns any unlisted
 * raw string into UNKNOWN__.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class AuctionRangeFacetName(
  val rawValue: String
) {
  /**
   * end date facet
   */
  endDates("endDates"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
      "AuctionRangeFacetName",
      listOf(
        "endDates"
      )
    )

    fun safeValueOf(rawValue: String): AuctionRangeFacetName = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    /**
     * Returns only schema values, so UNKNOWN__ is left out, matching the single name listed in
     * type.
     */
    fun knownValues(): Array<AuctionRangeFacetName> = arrayOf(
      endDates,
    )
  }
}

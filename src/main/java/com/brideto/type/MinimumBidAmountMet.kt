/*
 * Declares the GraphQL enum MinimumBidAmountMet as Kotlin constants and pairs it with an Apollo
 * EnumType named after the schema type. Server strings are turned into constants through
 * safeValueOf, which falls back to UNKNOWN__. knownValues and the EnumType list only the three
 * schema values, never the fallback.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class MinimumBidAmountMet(val rawValue: String) {
  MINIMUM_BID_AMOUNT_MET("MINIMUM_BID_AMOUNT_MET"),
  MINIMUM_BID_AMOUNT_NOT_MET("MINIMUM_BID_AMOUNT_NOT_MET"),
  NO_MINIMUM_BID_AMOUNT("NO_MINIMUM_BID_AMOUNT"),
  /**
   * Fallback value when encountering an unrecognized value inside the returned data
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "MinimumBidAmountMet",
      values = listOf(
        "MINIMUM_BID_AMOUNT_MET",
        "MINIMUM_BID_AMOUNT_NOT_MET",
        "NO_MINIMUM_BID_AMOUNT"
      )
    )

    /**
     * The match on rawValue is exact and case-sensitive, so "minimum_bid_amount_met" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): MinimumBidAmountMet = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<MinimumBidAmountMet> = arrayOf(
      MINIMUM_BID_AMOUNT_MET,
      MINIMUM_BID_AMOUNT_NOT_MET,
      NO_MINIMUM_BID_AMOUNT
    )
  }
}

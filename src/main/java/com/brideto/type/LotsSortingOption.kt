/*
 * Lists the sort orders for lots as enum constants that carry their wire strings, with UNKNOWN__
 * absorbing any unmatched value. The companion's EnumType and knownValues both leave UNKNOWN__
 * out, so only the ten real options are declared to Apollo or returned to callers.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class LotsSortingOption(
  val rawValue: String
) {
  END_DATE_ASC("END_DATE_ASC"),
  END_DATE_DESC("END_DATE_DESC"),
  BIDS_COUNT_ASC("BIDS_COUNT_ASC"),
  BIDS_COUNT_DESC("BIDS_COUNT_DESC"),
  PRICE_ASC("PRICE_ASC"),
  PRICE_DESC("PRICE_DESC"),
  LOT_NUMBER_ASC("LOT_NUMBER_ASC"),
  LOT_NUMBER_DESC("LOT_NUMBER_DESC"),
  FOLLOWERS_COUNT_DESC("FOLLOWERS_COUNT_DESC"),
  SPOTLIGHT("SPOTLIGHT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "LotsSortingOption",
      values = listOf(
        "END_DATE_ASC",
        "END_DATE_DESC",
        "BIDS_COUNT_ASC",
        "BIDS_COUNT_DESC",
        "PRICE_ASC",
        "PRICE_DESC",
        "LOT_NUMBER_ASC",
        "LOT_NUMBER_DESC",
        "FOLLOWERS_COUNT_DESC",
        "SPOTLIGHT"
      )
    )

    /**
     * Scans values(), which includes UNKNOWN__, so both "UNKNOWN__" and an unmatched string like
     * "NEWEST" resolve to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues() = arrayOf(
        END_DATE_ASC,
        END_DATE_DESC,
        BIDS_COUNT_ASC,
        BIDS_COUNT_DESC,
        PRICE_ASC,
        PRICE_DESC,
        LOT_NUMBER_ASC,
        LOT_NUMBER_DESC,
        FOLLOWERS_COUNT_DESC,
        SPOTLIGHT
    )
  }
}

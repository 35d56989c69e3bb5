/*
 * Represents a bid's standing as highest, outbid or no bid, with UNKNOWN__ for unrecognised raw
 * values.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class BidStatus(
  val rawValue: String,
) {
  HIGHEST("HIGHEST"),
  OUTBID("OUTBID"),
  NO_BID("NO_BID"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
        name = "BidStatus",
        values = listOf("HIGHEST", "OUTBID", "NO_BID")
    )

    fun safeValueOf(rawValue: String): BidStatus = values().firstOrNull { it.rawValue  == rawValue } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__, so it lists only the three statuses named in type.
     */
    fun knownValues(): Array<BidStatus> = arrayOf(HIGHEST,
    OUTBID,
    NO_BID)
  }
}

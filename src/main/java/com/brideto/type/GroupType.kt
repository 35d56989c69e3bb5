/*
 * Maps raw group kind strings to AUCTION or CATEGORY, with UNKNOWN__ catching any string that
 * matches neither.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class GroupType(
  val rawValue: String,
) {
  AUCTION("AUCTION"),
  CATEGORY("CATEGORY"),
  /**
   * Returned by safeValueOf when the raw value matches no other constant.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "GroupType",
        values = listOf(
          "AUCTION",
          "CATEGORY"
        )
    )

    /**
     * Case-sensitive scan on rawValue: "auction" matches nothing and yields UNKNOWN__ rather than
     * throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): GroupType = values().firstOrNull { it.rawValue == rawValue}
        ?: UNKNOWN__

    fun knownValues(): Array<GroupType> = arrayOf(
          AUCTION,
          CATEGORY
      )
  }
}

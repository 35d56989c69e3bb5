/*
 * Maps raw range facet strings to constants; only endDates is known, and any other string becomes
 * UNKNOWN__.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class GroupRangeFacetName(
  val rawValue: String,
) {
  endDates("endDates"),
  /**
   * Returned by safeValueOf when the raw value matches no other constant.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "GroupRangeFacetName",
        values = listOf(
          "endDates"
        )
    )

    fun safeValueOf(rawValue: String): GroupRangeFacetName =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, matching the values listed in the schema type above.
     */
    fun knownValues(): Array<GroupRangeFacetName> =
        arrayOf(          endDates)
  }
}

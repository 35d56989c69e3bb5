/*
 * Maps raw value facet strings to constants; only countries is known, and any other string becomes
 * UNKNOWN__.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class GroupValueFacetName(
  val rawValue: String,
) {
  countries("countries"),
  /**
   * Returned by safeValueOf when the raw value matches no other constant.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "GroupValueFacetName",
        values = listOf(
          "countries"
        )
    )

    /**
     * Scans every constant, so even the literal string UNKNOWN__ maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): GroupValueFacetName =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Omits UNKNOWN__, as the schema type does.
     */
    fun knownValues(): Array<GroupValueFacetName> =
        arrayOf(          countries)
  }
}

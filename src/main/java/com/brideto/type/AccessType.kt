/*
 * Maps AccessType strings to Kotlin constants, with UNKNOWN__ standing in for any string not in
 * the known list.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class AccessType(val rawValue: String) {
  PLATFORM("PLATFORM"),
  CHANNEL("CHANNEL"),
  AUCTION("AUCTION"),
  LOT("LOT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AccessType",
      values = listOf("PLATFORM", "CHANNEL", "AUCTION", "LOT")
    )

    /**
     * Exact, case-sensitive search over all constants: "LOT" gives LOT, while "lot" or any
     * unlisted value gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AccessType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, matching the schema value list above.
     */
    fun knownValues(): Array<AccessType> = arrayOf(
      PLATFORM,
      CHANNEL,
      AUCTION,
      LOT
    )
  }
}

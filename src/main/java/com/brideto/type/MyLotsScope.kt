/*
 * Declares the GraphQL enum MyLotsScope as Kotlin constants, the type taken by the scope field of
 * MyLotsInput. safeValueOf parses server strings. knownValues and the EnumType both list the five
 * schema values and omit UNKNOWN__.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class MyLotsScope(val rawValue: String) {
  NEGOTIABLE("NEGOTIABLE"),
  WON("WON"),
  LOST("LOST"),
  ALL("ALL"),
  ACTIVE("ACTIVE"),
  /**
   * Fallback value when encountering an unrecognized value inside the returned data
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "MyLotsScope",
      values = listOf(
        "NEGOTIABLE",
        "WON",
        "LOST",
        "ALL",
        "ACTIVE"
      )
    )

    /**
     * Scans every constant linearly, UNKNOWN__ included, so the string "UNKNOWN__" also maps to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): MyLotsScope = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<MyLotsScope> = arrayOf(
      NEGOTIABLE,
      WON,
      LOST,
      ALL,
      ACTIVE
    )
  }
}

/*
 * Maps the GraphQL enum AllGroupsFacetName to Kotlin constants, with UNKNOWN__ standing in for any
 * raw string the schema list lacks.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class AllGroupsFacetName(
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
      "AllGroupsFacetName",
      listOf(
        "countries"
      )
    )

    /**
     * Example: "countries" yields countries, while "cities" matches no rawValue and falls back to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AllGroupsFacetName = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__

    fun knownValues(): Array<AllGroupsFacetName> = arrayOf(
      countries,
    )
  }
}

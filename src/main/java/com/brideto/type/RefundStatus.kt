/*
 * Declares the GraphQL enum RefundStatus, with PENDING and DENIED as its only schema values.
 * safeValueOf maps any other string, such as an unlisted status, to UNKNOWN__.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class RefundStatus(val rawValue: String) {
  PENDING("PENDING"),
  DENIED("DENIED"),
  /**
   * Fallback value when encountering an unrecognized value inside the returned data
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "RefundStatus",
      values = listOf(
        "PENDING",
        "DENIED"
      )
    )

    /**
     * The lookup compares rawValue exactly, so a lowercase "pending" also ends up as UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RefundStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<RefundStatus> = arrayOf(
      PENDING,
      DENIED
    )
  }
}

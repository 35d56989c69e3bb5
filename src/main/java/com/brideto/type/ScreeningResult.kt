/*
 * Maps the four screening outcomes to their raw strings; UNKNOWN__ catches any string outside the
 * schema list held in type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

/**
 * Screening Result
 */
enum class ScreeningResult(
  val rawValue: String,
) {
  /**
   * Approved
   */
  APPROVED("APPROVED"),
  /**
   * Under Review
   */
  UNDER_REVIEW("UNDER_REVIEW"),
  /**
   * Rejected
   */
  REJECTED("REJECTED"),
  /**
   * Not Screened
   */
  NOT_SCREENED("NOT_SCREENED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "ScreeningResult",
      values = listOf("APPROVED", "UNDER_REVIEW", "REJECTED", "NOT_SCREENED")
      )

    /**
     * Linear match on rawValue, so "PENDING" finds nothing and yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): ScreeningResult = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * The same four as type.values, in the same order, leaving out UNKNOWN__.
     */
    fun knownValues(): Array<ScreeningResult> = arrayOf(
      APPROVED,
      UNDER_REVIEW,
      REJECTED,
      NOT_SCREENED
    )
  }
}

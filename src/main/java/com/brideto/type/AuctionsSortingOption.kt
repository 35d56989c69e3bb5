/*
 * Enumerates start-date and end-date sort orders, each ascending or descending, with UNKNOWN__ for
 * unlisted raw values.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class AuctionsSortingOption(
  val rawValue: String,
) {
  START_DATE_ASC("START_DATE_ASC"),
  START_DATE_DESC("START_DATE_DESC"),
  END_DATE_ASC("END_DATE_ASC"),
  END_DATE_DESC("END_DATE_DESC"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
        name = "AuctionsSortingOption",
        values = listOf("START_DATE_ASC", "START_DATE_DESC", "END_DATE_ASC", "END_DATE_DESC")
    )

    /**
     * Case-sensitive match on rawValue; unlisted text such as "NAME_ASC" falls back to UNKNOWN__
     * rather than throwing.
     */
    fun safeValueOf(rawValue: String): AuctionsSortingOption = values().firstOrNull { it.rawValue  == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<AuctionsSortingOption> = arrayOf(START_DATE_ASC,
    START_DATE_DESC,
    END_DATE_ASC,
    END_DATE_DESC)
  }
}

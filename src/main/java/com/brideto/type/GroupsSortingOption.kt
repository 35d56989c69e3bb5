/*
 * Maps raw sort strings to ascending or descending end-date and start-date orders, with UNKNOWN__
 * for anything unmatched.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class GroupsSortingOption(
  val rawValue: String,
) {
  END_DATE_ASC("END_DATE_ASC"),
  END_DATE_DESC("END_DATE_DESC"),
  START_DATE_ASC("START_DATE_ASC"),
  START_DATE_DESC("START_DATE_DESC"),
  /**
   * Returned by safeValueOf when the raw value matches no other constant.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "GroupsSortingOption",
        values = listOf(
          "END_DATE_ASC",
          "END_DATE_DESC",
          "START_DATE_ASC",
          "START_DATE_DESC"
        )
    )

    /**
     * Returns the first constant whose rawValue equals the input exactly: "END_DATE_ASC" gives
     * END_DATE_ASC, while "end_date_asc" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): GroupsSortingOption =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Lists the four real orders in declaration order, leaving out UNKNOWN__ as the schema type
     * does.
     */
    fun knownValues(): Array<GroupsSortingOption> = arrayOf(
          END_DATE_ASC,
          END_DATE_DESC,
          START_DATE_ASC,
          START_DATE_DESC
      )
  }
}

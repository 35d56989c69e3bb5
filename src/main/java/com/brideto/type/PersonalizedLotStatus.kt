/*
 * Declares the GraphQL enum PersonalizedLotStatus as Kotlin constants, with an Apollo EnumType
 * describing its seven schema values. Strings from responses go through safeValueOf. Any string
 * outside the list becomes UNKNOWN__ rather than raising an exception.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class PersonalizedLotStatus(val rawValue: String) {
  FAVOURITE("FAVOURITE"),
  BID("BID"),
  OUTBID("OUTBID"),
  WON("WON"),
  LOST("LOST"),
  UNDER_ALLOCATION("UNDER_ALLOCATION"),
  NO_RELATIONS("NO_RELATIONS"),
  /**
   * Fallback value when encountering an unrecognized value inside the returned data
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds the seven schema names, the same set and order as knownValues; UNKNOWN__ is
     * client-only and deliberately absent.
     */
    val type: EnumType = EnumType(
      name = "PersonalizedLotStatus",
      values = listOf(
        "FAVOURITE",
        "BID",
        "OUTBID",
        "WON",
        "LOST",
        "UNDER_ALLOCATION",
        "NO_RELATIONS"
      )
    )

    /**
     * values() builds a fresh array on each call. The match is exact, so "won" or "WON " both fall
     * back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PersonalizedLotStatus = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__

    fun knownValues(): Array<PersonalizedLotStatus> = arrayOf(
      FAVOURITE,
      BID,
      OUTBID,
      WON,
      LOST,
      UNDER_ALLOCATION,
      NO_RELATIONS
    )
  }
}

/*
 * Declares the GraphQL enum Platform as thirteen Kotlin constants, each raw value equal to its
 * name. safeValueOf converts response strings, and unmatched input falls back to UNKNOWN__.
 * knownValues returns the same thirteen constants as the EnumType, never UNKNOWN__.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class Platform(val rawValue: String) {
  TWK("TWK"),
  BVA("BVA"),
  VAVATO("VAVATO"),
  AUK("AUK"),
  EPIC("EPIC"),
  KVK_FI("KVK_FI"),
  SPX("SPX"),
  HT("HT"),
  BMA("BMA"),
  KVK_DK("KVK_DK"),
  KVK_SE("KVK_SE"),
  DAB("DAB"),
  PS("PS"),
  /**
   * Fallback value when encountering an unrecognized value inside the returned data
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Adding a platform means updating this list, the constants and knownValues together, or the
     * three drift apart.
     */
    val type: EnumType = EnumType(
      name = "Platform",
      values = listOf(
        "TWK",
        "BVA",
        "VAVATO",
        "AUK",
        "EPIC",
        "KVK_FI",
        "SPX",
        "HT",
        "BMA",
        "KVK_DK",
        "KVK_SE",
        "DAB",
        "PS"
      )
    )

    /**
     * Finds by exact rawValue; for example "KVK_FI" yields KVK_FI, while "KVK-FI" yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Platform = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<Platform> = arrayOf(
      TWK,
      BVA,
      VAVATO,
      AUK,
      EPIC,
      KVK_FI,
      SPX,
      HT,
      BMA,
      KVK_DK,
      KVK_SE,
      DAB,
      PS
    )
  }
}

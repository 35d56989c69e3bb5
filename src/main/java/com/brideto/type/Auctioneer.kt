/*
 * Maps auctioneer code strings to enum constants, and UNKNOWN__ catches any code the enum does not
 * list. The companion's type carries the schema name and the known raw values. safeValueOf turns
 * raw text into a constant, and knownValues returns every constant except UNKNOWN__.
 */
package com.brideto.type

import com.apollographql.apollo3.api.EnumType

enum class Auctioneer(
  val rawValue: String,
) {
  TWK_BE("TWK_BE"),
  TBA("TBA"),
  TWK_REST_OF_WORLD("TWK_REST_OF_WORLD"),
  KDA("KDA"),
  DECHOW("DECHOW"),
  VAVATO("VAVATO"),
  TWK_FR("TWK_FR"),
  TWK_IT("TWK_IT"),
  TWK_CH("TWK_CH"),
  KVK_FI("KVK_FI"),
  SPX_HU("SPX_HU"),
  SPX_ES("SPX_ES"),
  SPX_RO("SPX_RO"),
  SPX_CH("SPX_CH"),
  SPX_FR("SPX_FR"),
  SPX_DE("SPX_DE"),
  SPX_IT("SPX_IT"),
  SPX_CZ("SPX_CZ"),
  SPX_NL("SPX_NL"),
  SPX_BE("SPX_BE"),
  SPX_GB("SPX_GB"),
  SPX_PL("SPX_PL"),
  SPX_AT("SPX_AT"),
  SPX_PT("SPX_PT"),
  SPX_BG("SPX_BG"),
  SPX_SI("SPX_SI"),
  SPX_EE("SPX_EE"),
  SPX_SK("SPX_SK"),
  SPX_HR("SPX_HR"),
  SPX_SE("SPX_SE"),
  HT_DE("HT_DE"),
  BMA_GB("BMA_GB"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * UNKNOWN__ is left out here, so this list matches knownValues and not values().
     */
    val type: EnumType = EnumType(
        name = "Auctioneer",
        values = listOf("TWK_BE", "TBA", "TWK_REST_OF_WORLD", "KDA", "DECHOW", "VAVATO", "TWK_FR", "TWK_IT",
        "TWK_CH", "KVK_FI", "SPX_HU", "SPX_ES", "SPX_RO", "SPX_CH", "SPX_FR", "SPX_DE", "SPX_IT", "SPX_CZ", "SPX_NL",
        "SPX_BE", "SPX_GB", "SPX_PL", "SPX_AT", "SPX_PT", "SPX_BG", "SPX_SI", "SPX_EE", "SPX_SK", "SPX_HR", "SPX_SE",
        "HT_DE", "BMA_GB")
    )

    /**
     * Linear, case-sensitive search over all constants; an unmatched string such as "XYZ" yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): Auctioneer = values().firstOrNull { it.rawValue  == rawValue } ?: UNKNOWN__

    /**
     * Builds a new array on each call.
     */
    fun knownValues(): Array<Auctioneer> = arrayOf(
    TWK_BE,
    TBA,
    TWK_REST_OF_WORLD,
    KDA,
    DECHOW,
    VAVATO,
    TWK_FR,
    TWK_IT,
    TWK_CH,
    KVK_FI,
    SPX_HU,
    SPX_ES,
    SPX_RO,
    SPX_CH,
    SPX_FR,
    SPX_DE,
    SPX_IT,
    SPX_CZ,
    SPX_NL,
    SPX_BE,
    SPX_GB,
    SPX_PL,
    SPX_AT,
    SPX_PT,
    SPX_BG,
    SPX_SI,
    SPX_EE,
    SPX_SK,
    SPX_HR,
    SPX_SE,
    HT_DE,
    BMA_GB)
  }
}

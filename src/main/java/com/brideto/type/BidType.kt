package com.brideto.type

import com.apollographql.apollo3.api.EnumType

/**
 * Adding a constant means adding its raw value to [type] and [knownValues] too. UNKNOWN__ stays
 * out of both.
 */
enum class BidType(val rawValue: String) {
    REGULAR_BID("REGULAR_BID"),
    AUTO_BID("AUTO_BID"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The [EnumType] corresponding to the [BidType] enum
         */
        val type: EnumType = EnumType(
            name = "BidType",
            values = listOf(
                "REGULAR_BID",
                "AUTO_BID"
            )
        )

        /**
         * Safely find the proper [BidType] value from a raw value (e.g. when parsing JSON)
         */
        fun safeValueOf(rawValue: String): BidType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Excludes the UNKNOWN__ fallback.
         */
        fun knownValues(): Array<BidType> = arrayOf(
            REGULAR_BID,
            AUTO_BID
        )
    }
}

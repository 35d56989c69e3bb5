package com.brideto.type

import com.apollographql.apollo3.api.EnumType

/**
 * Matching in safeValueOf is exact and case-sensitive, so "bidding_open" becomes UNKNOWN__, not
 * BIDDING_OPEN.
 */
enum class BiddingStatus(val rawValue: String) {
    BIDDING_NOT_YET_OPENED("BIDDING_NOT_YET_OPENED"),
    BIDDING_OPEN("BIDDING_OPEN"),
    BIDDING_CLOSED("BIDDING_CLOSED"),
    /**
     * This is the fallback for unlisted server values, and a raw "UNKNOWN__" also maps here. It is
     * absent from [type] and [knownValues].
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The [EnumType] corresponding to the [BiddingStatus] enum
         */
        val type: EnumType = EnumType(
            name = "BiddingStatus",
            values = listOf(
                "BIDDING_NOT_YET_OPENED",
                "BIDDING_OPEN",
                "BIDDING_CLOSED"
            )
        )

        /**
         * Safely find the proper [BiddingStatus] value from a raw value (e.g. when parsing JSON)
         */
        fun safeValueOf(rawValue: String): BiddingStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        fun knownValues(): Array<BiddingStatus> = arrayOf(
            BIDDING_NOT_YET_OPENED,
            BIDDING_OPEN,
            BIDDING_CLOSED
        )
    }
}

package com.brideto.type

import com.apollographql.apollo3.api.EnumType

/**
 * Server values other than PLATFORM and BUYER map to UNKNOWN__. That fallback never appears in
 * [type] or [knownValues].
 */
enum class DepositType(val rawValue: String) {
    PLATFORM("PLATFORM"),
    BUYER("BUYER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The [EnumType] corresponding to the [DepositType] enum
         */
        val type: EnumType = EnumType(
            name = "DepositType",
            values = listOf(
                "PLATFORM",
                "BUYER"
            )
        )

        /**
         * Safely find the proper [DepositType] value from a raw value (e.g. when parsing JSON)
         */
        fun safeValueOf(rawValue: String): DepositType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Mirrors the [type] values list.
         */
        fun knownValues(): Array<DepositType> = arrayOf(
            PLATFORM,
            BUYER
        )
    }
}

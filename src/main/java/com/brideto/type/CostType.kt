package com.brideto.type

import com.apollographql.apollo3.api.EnumType

/**
 * DELIVERY is the only known cost. Every other raw value becomes UNKNOWN__ through safeValueOf.
 */
enum class CostType(val rawValue: String) {
    DELIVERY("DELIVERY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The [EnumType] corresponding to the [CostType] enum
         */
        val type: EnumType = EnumType(
            name = "CostType",
            values = listOf(
                "DELIVERY"
            )
        )

        /**
         * Safely find the proper [CostType] value from a raw value (e.g. when parsing JSON)
         */
        fun safeValueOf(rawValue: String): CostType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * A single element, so UNKNOWN__ is never returned here.
         */
        fun knownValues(): Array<CostType> = arrayOf(
            DELIVERY
        )
    }
}

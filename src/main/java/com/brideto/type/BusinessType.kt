package com.brideto.type

import com.apollographql.apollo3.api.EnumType

/**
 * Unlike valueOf, safeValueOf never throws. A raw value not listed here yields UNKNOWN__.
 */
enum class BusinessType(val rawValue: String) {
    COMPANY("COMPANY"),
    INDIVIDUAL("INDIVIDUAL"),
    NON_PROFIT("NON_PROFIT"),
    COMPANY_LIGHT("COMPANY_LIGHT"),
    LIQUIDATOR("LIQUIDATOR"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The [EnumType] corresponding to the [BusinessType] enum
         */
        val type: EnumType = EnumType(
            name = "BusinessType",
            values = listOf(
                "COMPANY",
                "INDIVIDUAL",
                "NON_PROFIT",
                "COMPANY_LIGHT",
                "LIQUIDATOR"
            )
        )

        /**
         * Safely find the proper [BusinessType] value from a raw value (e.g. when parsing JSON)
         */
        fun safeValueOf(rawValue: String): BusinessType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Same order as the [type] values list. Keep the two in step when a value is added.
         */
        fun knownValues(): Array<BusinessType> = arrayOf(
            COMPANY,
            INDIVIDUAL,
            NON_PROFIT,
            COMPANY_LIGHT,
            LIQUIDATOR
        )
    }
}

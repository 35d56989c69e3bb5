package com.brideto.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values are case-sensitive, so "level1" parses to UNKNOWN__. Keep [type] and [knownValues] in
 * sync with the constants.
 */
enum class CategoryLevel(val rawValue: String) {
    LEVEL1("LEVEL1"),
    LEVEL2("LEVEL2"),
    LEVEL3("LEVEL3"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The [EnumType] corresponding to the [CategoryLevel] enum
         */
        val type: EnumType = EnumType(
            name = "CategoryLevel",
            values = listOf(
                "LEVEL1",
                "LEVEL2",
                "LEVEL3"
            )
        )

        /**
         * Safely find the proper [CategoryLevel] value from a raw value (e.g. when parsing JSON)
         */
        fun safeValueOf(rawValue: String): CategoryLevel = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Ordered LEVEL1 to LEVEL3, without UNKNOWN__.
         */
        fun knownValues(): Array<CategoryLevel> = arrayOf(
            LEVEL1,
            LEVEL2,
            LEVEL3
        )
    }
}

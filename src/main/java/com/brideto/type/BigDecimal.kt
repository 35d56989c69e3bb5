package com.brideto.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Inside this package the name shadows java.math.BigDecimal, so refer to that one by its full
 * name.
 */
class BigDecimal {
    companion object {
        /**
         * The [CustomScalarType] corresponding to the [BigDecimal] scalar
         */
        val type: CustomScalarType = CustomScalarType(
            "BigDecimal",
            "java.math.BigDecimal"
        )
    }
}

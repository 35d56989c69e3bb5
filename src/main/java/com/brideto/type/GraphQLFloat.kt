package com.brideto.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Schema "Float" maps to kotlin.Double, not kotlin.Float, giving 64-bit precision.
 */
class GraphQLFloat {
    companion object {
        /**
         * The [CustomScalarType] corresponding to the [GraphQLFloat] scalar
         */
        val type: CustomScalarType = CustomScalarType(
            "Float",
            "kotlin.Double"
        )
    }
}

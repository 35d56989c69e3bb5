package com.brideto.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Schema "Int" maps to the 32-bit kotlin.Int, so larger numbers do not fit.
 */
class GraphQLInt {
    companion object {
        /**
         * The [CustomScalarType] corresponding to the [GraphQLInt] scalar
         */
        val type: CustomScalarType = CustomScalarType(
            "Int",
            "kotlin.Int"
        )
    }
}

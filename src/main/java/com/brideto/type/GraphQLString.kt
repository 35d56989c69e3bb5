package com.brideto.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Schema "String" maps to kotlin.String, and [GraphQLID] uses the same Kotlin type.
 */
class GraphQLString {
    companion object {
        /**
         * The [CustomScalarType] corresponding to the [GraphQLString] scalar
         */
        val type: CustomScalarType = CustomScalarType(
            "String",
            "kotlin.String"
        )
    }
}

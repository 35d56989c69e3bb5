package com.brideto.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Named GraphQLBoolean so it does not shadow kotlin.Boolean in this package.
 */
class GraphQLBoolean {
    companion object {
        /**
         * The [CustomScalarType] corresponding to the [GraphQLBoolean] scalar
         */
        val type: CustomScalarType = CustomScalarType(
            "Boolean",
            "kotlin.Boolean"
        )
    }
}

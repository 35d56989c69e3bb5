package com.brideto.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * IDs map to kotlin.String, the same Kotlin type as [GraphQLString].
 */
class GraphQLID {
    companion object {
        /**
         * The [CustomScalarType] corresponding to the [GraphQLID] scalar
         */
        val type: CustomScalarType = CustomScalarType(
            "ID",
            "kotlin.String"
        )
    }
}

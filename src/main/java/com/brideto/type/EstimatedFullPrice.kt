package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no price values, and [type] records only the schema name.
 */
class EstimatedFullPrice {
    companion object {
        /**
         * The [ObjectType] corresponding to the [EstimatedFullPrice] object
         */
        val type: ObjectType = ObjectType.Builder(name = "EstimatedFullPrice").build()
    }
}

package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema object type "Filter". This class has no state or methods of its own.
 */
class Filter {
    companion object {
        /**
         * The [ObjectType] corresponding to the [Filter] object
         */
        val type: ObjectType = ObjectType.Builder(name = "Filter").build()
    }
}

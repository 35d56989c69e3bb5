package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The name passed to the builder must match the schema type name exactly.
 */
class CustomAttribute {
    companion object {
        /**
         * The [ObjectType] corresponding to the [CustomAttribute] object
         */
        val type: ObjectType = ObjectType.Builder(name = "CustomAttribute").build()
    }
}

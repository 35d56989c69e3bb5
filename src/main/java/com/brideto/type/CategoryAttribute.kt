package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The descriptor is built with a name only, so no interfaces are declared for it.
 */
class CategoryAttribute {
    companion object {
        /**
         * The [ObjectType] corresponding to the [CategoryAttribute] object
         */
        val type: ObjectType = ObjectType.Builder(name = "CategoryAttribute").build()
    }
}

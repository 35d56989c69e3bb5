package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Has no fields or members besides the companion's schema [type] descriptor.
 */
class Category {
    companion object {
        /**
         * The [ObjectType] corresponding to the [Category] object
         */
        val type: ObjectType = ObjectType.Builder(name = "Category").build()
    }
}

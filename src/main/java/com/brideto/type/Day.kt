package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no date data itself. Instances carry nothing beyond the companion descriptor.
 */
class Day {
    companion object {
        /**
         * The [ObjectType] corresponding to the [Day] object
         */
        val type: ObjectType = ObjectType.Builder(name = "Day").build()
    }
}

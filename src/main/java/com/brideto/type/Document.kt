package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A name-only descriptor. The builder attaches no interfaces or fields here.
 */
class Document {
    companion object {
        /**
         * The [ObjectType] corresponding to the [Document] object
         */
        val type: ObjectType = ObjectType.Builder(name = "Document").build()
    }
}

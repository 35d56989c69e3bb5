package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor only. The response's fields are not described by this class.
 */
class DepositStatusResponse {
    companion object {
        /**
         * The [ObjectType] corresponding to the [DepositStatusResponse] object
         */
        val type: ObjectType = ObjectType.Builder(name = "DepositStatusResponse").build()
    }
}

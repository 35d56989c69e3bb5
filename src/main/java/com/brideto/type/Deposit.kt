package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Not tied to [DepositType] in code. Only the schema name "Deposit" is recorded.
 */
class Deposit {
    companion object {
        /**
         * The [ObjectType] corresponding to the [Deposit] object
         */
        val type: ObjectType = ObjectType.Builder(name = "Deposit").build()
    }
}

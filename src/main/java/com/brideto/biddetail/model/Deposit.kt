/*
 * Maps the fragment's deposit to an amount, a trigger threshold and a type, converting money
 * through toCurrency.
 */
package com.brideto.biddetail.model

import com.brideto.apollo.toCurrency
import com.brideto.fragment.TotalCost

import java.io.Serializable
import java.math.BigDecimal

data class Deposit(
        val amount: BigDecimal,
        val threshold: BigDecimal,
        val type: Type?
) : Serializable {
    enum class Type { PLATFORM, BUYER }

    companion object {
        /**
         * Type.valueOf matches by constant name, so a type other than PLATFORM or BUYER throws
         * IllegalArgumentException.
         */
        fun fromApollo(deposit: TotalCost.Deposit) = Deposit(
                amount = deposit.amount.cents.toCurrency(),
                threshold = deposit.triggerAmount.cents.toCurrency(),
                type = Type.valueOf(deposit.type.name)
        )
    }
}

/*
 * Amount held as a whole number of cents with its currency, serializable through
 * java.io.Serializable.
 */
package com.brideto.mydetails.model

import com.brideto.fragment.MyLotFragment
import com.brideto.model.Currency
import java.io.Serializable

data class Money(
    val cents: Long,
    val currency: Currency
) : Serializable {

    companion object {
        /**
         * Builds Money from the max auto-bid amount in the lot fragment, copying cents and
         * converting its currency with Currency.fromApollo.
         */
        fun fromApollo(money: MyLotFragment.MaxAutoBidAmount) =
            Money(
                cents = money.cents,
                currency = Currency.fromApollo(money.currency)
            )
    }
}

/*
 * Converts an additional cost from the Apollo TotalCost fragment into a serializable model. The
 * companion's fromApollo turns the amount in cents into a currency BigDecimal through toCurrency,
 * and maps the Apollo CostType to the local Type, which supplies a display title.
 */
package com.brideto.biddetail.model

import com.brideto.R
import com.brideto.apollo.toCurrency
import com.brideto.fragment.TotalCost
import com.brideto.type.CostType
import com.brideto.ui.Text

import java.io.Serializable
import java.math.BigDecimal

data class AdditionalCost(
        val value: BigDecimal,
        val type: Type?
) : Serializable {
    enum class Type {
        DELIVERY;

        val title: Text
            get() = when (this) {
                DELIVERY -> Text.Resource(R.string.bid_detail_delivery_cost)
            }

        companion object {
            fun fromApollo(apolloType: CostType) = when (apolloType) {
                // An unrecognised API value becomes a null type instead of failing, which is why
                // type is nullable.
                CostType.UNKNOWN__ -> null
                CostType.DELIVERY -> DELIVERY
            }
        }
    }

    companion object {
        fun fromApollo(cost: TotalCost.AdditionalCost) = AdditionalCost(
                value = cost.value.cents.toCurrency(),
                type = Type.fromApollo(cost.type)
        )
    }
}

/*
 * Contract for turning checkout items into adapter rows, where the billing entity id
 * NON_DE_BILLING_ENTITY gets its own hint rule.
 */
package com.brideto.checkout

import com.brideto.checkout.model.CheckoutItems

interface CheckoutItemsGrouper {

    fun groupCheckoutItems(
        checkoutItems: CheckoutItems?,
        selectedDeliveryCountry: String? = null
    ): CheckoutItemsAdapterData

    companion object {
        const val NON_DE_BILLING_ENTITY = 0
    }
}

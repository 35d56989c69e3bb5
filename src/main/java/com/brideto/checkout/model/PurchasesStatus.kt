/*
 * Counts checkout and payment items; empty() sets both to zero, so total is 0 and hasItems is
 * false.
 */
package com.brideto.checkout.model

data class PurchasesStatus(val checkoutItems: Int, val paymentItems: Int) {

    val total: Int
        get() = checkoutItems + paymentItems

    val hasItems: Boolean
        get() = checkoutItems > 0 || paymentItems > 0

    companion object {
        fun empty() = PurchasesStatus(0, 0)
    }
}

/*
 * Holds bank transfer details and a BigDecimal invoice amount, and offers two PriceHelper
 * formattings of that amount.
 */
package com.brideto.model

import com.brideto.helpers.PriceHelper

import java.math.BigDecimal

data class WireTransfer(
    val bankAccountName: String,
    val bic: String,
    val iban: String,
    val invoiceAmount: BigDecimal,
    val reference: String,
) {
    fun getFormattedAmount(): String =
        PriceHelper.getFormattedCurrency(invoiceAmount, Currency.EUR)

    /**
     * Passes a null currency, where getFormattedAmount passes EUR.
     */
    fun getStringAmount(): String =
        PriceHelper.getFormattedCurrency(invoiceAmount, null)
}

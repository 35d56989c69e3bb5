/*
 * Holds one base currency together with its rates to other currencies.
 */
package com.brideto.multicurrency.model

data class ExchangeRate(
    val baseCurrency: String,
    val rates: List<ConversionRate>
) {
    data class ConversionRate(
        val currency: String,
        val rate: Float
    )
}

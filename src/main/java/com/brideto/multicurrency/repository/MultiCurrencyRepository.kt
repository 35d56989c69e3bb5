/*
 * Declares a persisted preferred currency and change flag, rate refreshing, amount conversion and
 * listing of the currencies that have known rates.
 */
package com.brideto.multicurrency.repository

import com.brideto.model.Currency
import java.math.BigDecimal

interface MultiCurrencyRepository {
    var preferredCurrency: String
    var hasChangedPreferredCurrency: Boolean
    suspend fun refreshExchangeRates()
    fun convert(currency: Currency, amount: BigDecimal?): BigDecimal?
    fun getAllAvailableCurrencies(): List<String>
}

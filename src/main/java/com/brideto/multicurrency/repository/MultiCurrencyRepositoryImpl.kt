/*
 * Keeps exchange rates in memory and also saves them as JSON in the default shared preferences, so
 * conversions can use rates saved earlier. refreshExchangeRates fetches rates for the configured
 * base currencies and stores the result in both places. convert and getAllAvailableCurrencies
 * reload the saved JSON whenever the in-memory list is empty. The preferred currency and its
 * change flag are read from and written to preferences on each access, with no copy kept in
 * memory.
 */
package com.brideto.multicurrency.repository

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.brideto.BVAApplication
import com.brideto.BuildConfig
import com.brideto.model.Currency
import com.brideto.multicurrency.api.MultiCurrencyApi
import com.brideto.multicurrency.model.ExchangeRate
import com.google.gson.Gson
import java.math.BigDecimal
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MultiCurrencyRepositoryImpl : MultiCurrencyRepository {
    private const val PREF_PREFERRED_CURRENCY = "preferred_currency"
    private const val PREF_EXCHANGE_RATES = "exchange_rates"
    private const val PREF_CHANGED_PREFERRED_CURRENCY = "changed_preferred_currency"

    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(BVAApplication.context)
    }

    /**
     * Falls back to the first configured base currency when no value has been stored.
     */
    override var preferredCurrency: String
        get() = preferences.getString(
            PREF_PREFERRED_CURRENCY, BuildConfig.BASE_CURRENCIES.first()
        ) ?: BuildConfig.BASE_CURRENCIES.first()
        set(value) {
            preferences.edit().putString(PREF_PREFERRED_CURRENCY, value).apply()
        }

    override var hasChangedPreferredCurrency: Boolean
        get() = preferences.getBoolean(PREF_CHANGED_PREFERRED_CURRENCY, false)
        set(value) {
            preferences.edit().putBoolean(PREF_CHANGED_PREFERRED_CURRENCY, value).apply()
        }

    private var exchangeRates: List<ExchangeRate> = listOf()
    private val api by lazy { MultiCurrencyApi.create() }

    // Deserializes JSON into the full generic type of T.
    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> Gson.fromJson(json: String?): T =
        fromJson(json, typeOf<T>().javaType)

    /**
     * Runs on the IO dispatcher and passes the base currencies joined by the default separator, so
     * ["EUR", "USD"] becomes "EUR, USD". If the call throws, the current in-memory list is used
     * instead, and that list is written back to preferences.
     */
    override suspend fun refreshExchangeRates() = withContext(Dispatchers.IO) {
        val result = runCatching {
            return@runCatching api.getExchangeRates(BuildConfig.BASE_CURRENCIES.joinToString())
        }.getOrElse {
            exchangeRates
        }
        preferences.edit().putString(
            PREF_EXCHANGE_RATES, Gson().toJson(result)
        ).apply()
        exchangeRates = result
    }

    override fun convert(currency: Currency, amount: BigDecimal?): BigDecimal? {
        if (amount == null) return null

        // Reads the preference once, so both lookups below use the same value.
        val preferredCurrencyLocal = preferredCurrency

        // Loads the saved rates on first use; the "[]" default gives an empty list when nothing
        // has been saved.
        if (exchangeRates.isEmpty())
            exchangeRates = Gson().fromJson(preferences.getString(PREF_EXCHANGE_RATES, "[]"))

        return synchronized(exchangeRates) {
            // First finds the entry whose base is currency.code, then the rate for the preferred
            // currency, and returns null if either is missing. The Float passes through toString
            // so the BigDecimal gets its short decimal form: a rate of 1.1f turns 250 into 275.0.
            exchangeRates.firstOrNull { rate ->
                rate.baseCurrency == currency.code
            }?.rates?.firstOrNull { rate ->
                rate.currency == preferredCurrencyLocal
            }?.let { conversionRate ->
                amount * BigDecimal(conversionRate.rate.toString())
            }
        }
    }

    override fun getAllAvailableCurrencies(): List<String> {
        if (exchangeRates.isEmpty())
            exchangeRates = Gson().fromJson(preferences.getString(PREF_EXCHANGE_RATES, "[]"))

        return synchronized(exchangeRates) {
            // Gathers the target currencies of every base and removes duplicates in first-seen
            // order, so EUR→[USD, GBP] and USD→[EUR, GBP] give [USD, GBP, EUR].
            exchangeRates.flatMap { exchangeRate -> exchangeRate.rates.map { it.currency } }.toSet()
                .toList()
        }
    }
}

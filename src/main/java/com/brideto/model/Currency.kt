/*
 * Models four currencies with a display symbol and a code, and converts between them, the
 * com.brideto.type.Currency enum and search strings. Converting outward covers every constant,
 * while both inward converters accept only GBP, EUR and SEK.
 */
package com.brideto.model

enum class Currency {
    EUR,
    USD,
    GBP,
    SEK;

    val symbol: String
        get() {
            return when (this) {
                GBP -> "£"
                EUR -> "€"
                USD -> "$"
                SEK -> "kr"
            }
        }

    val code: String
        get() {
            // The code is the constant name itself, for example "SEK".
            return this.name
        }

    val apolloCurrency: com.brideto.type.Currency
        get() {
            return when (this) {
                GBP -> com.brideto.type.Currency.GBP
                EUR -> com.brideto.type.Currency.EUR
                USD -> com.brideto.type.Currency.USD
                SEK -> com.brideto.type.Currency.SEK
            }
        }

    companion object {
        /**
         * Any other value, USD included, throws NotImplementedError whose message carries its
         * rawValue.
         */
        fun fromApollo(currency: com.brideto.type.Currency): Currency {
            return when (currency) {
                com.brideto.type.Currency.GBP -> GBP
                com.brideto.type.Currency.EUR -> EUR
                com.brideto.type.Currency.SEK -> SEK
                else -> throw NotImplementedError("Apollo currency ${currency.rawValue} not yet implemented!")
            }
        }

        /**
         * Needs the exact uppercase code, so "gbp" or "USD" throws.
         */
        fun fromSearch(currency: String): Currency {
            return when (currency) {
                "GBP" -> GBP
                "EUR" -> EUR
                "SEK" -> SEK
                else -> throw NotImplementedError("Apollo currency $currency not yet implemented!")
            }
        }
    }
}

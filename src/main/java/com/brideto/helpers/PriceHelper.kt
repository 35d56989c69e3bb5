/*
 * Formats amounts as strings using the default locale's currency format. The format's symbol is
 * replaced by the given currency's symbol, or blanked when no currency is given. Money arrives in
 * cents and is scaled by two decimal places, while BigDecimal prices are formatted as they are.
 * The integer and rounded variants drop fraction digits.
 */
package com.brideto.helpers

import com.brideto.model.Currency
import com.brideto.mydetails.model.Money
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

object PriceHelper {

    fun getFormattedMoney(money: Money): String =
        getNumberFormatter(money.currency).format(
            BigDecimal.valueOf(money.cents, 2)
        )!!

    fun getFormattedIntegerMoney(money: Money): String {
        val value = BigDecimal.valueOf(money.cents, 2)
        val formatter = getNumberFormatter(money.currency)
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 0
        formatter.isParseIntegerOnly = true
        return formatter.format(value)!!
    }

    @JvmStatic
    fun getFormattedCurrency(price: BigDecimal?, currency: Currency?): String = if (price == null) "" else getNumberFormatter(
        currency
    ).format(price)

    @JvmStatic
    fun getFormattedIntegerCurrency(price: BigDecimal?, currency: Currency?): String {
        if (price == null) return ""
        // toBigInteger truncates toward zero, so 12.99 prints as 12, not 13.
        val value = price.toBigInteger()
        val formatter = getNumberFormatter(currency)
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 0
        formatter.isParseIntegerOnly = true
        return formatter.format(value)!!
    }

    fun getFormattedRoundedCurrency(price: BigDecimal?, currency: Currency?): String {
        if (price == null) return ""

        val value = price.toBigInteger()
        // Amounts above 9 are shown without decimals
        val condensedFormat = value.toInt() > 9

        val formatter = getNumberFormatter(currency)
        if (condensedFormat) {
            formatter.minimumFractionDigits = 0
            formatter.maximumFractionDigits = 0
            formatter.isParseIntegerOnly = true
        }

        // For example, 12.50 truncates to 12, which is above 9, so it prints with no decimals;
        // 9.50 truncates to 9 and keeps its fraction digits.
        return formatter.format(if (condensedFormat) value else price)!!
    }

    private fun getNumberFormatter(currency: Currency?): NumberFormat {
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance()
        // The symbols are fetched, edited and set back because DecimalFormat hands out a copy of
        // its symbols, so editing that copy alone would not change the output.
        val decimalFormat = formatter as DecimalFormat
        val symbols: DecimalFormatSymbols = decimalFormat.decimalFormatSymbols
        if (currency != null) {
            symbols.currencySymbol = String.format("%s", currency.symbol)
        } else {
            symbols.currencySymbol = ""
        }
        decimalFormat.decimalFormatSymbols = symbols
        return formatter
    }
}

/*
 * Shows a price converted into the user's preferred currency, but only when that currency differs
 * from the price's own. The repository does the conversion, and PriceHelper does the rounding and
 * formatting.
 */
package com.brideto.multicurrency.utils

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.brideto.helpers.PriceHelper
import com.brideto.model.Currency
import com.brideto.multicurrency.dialog.CurrentExchangeRateDialogFragment
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import java.math.BigDecimal
import java.util.Locale

fun TextView.setUpLocalCurrency(
        multiCurrencyRepository: MultiCurrencyRepository,
        currency: Currency,
        amount: BigDecimal?,
        fragmentManager: FragmentManager? = null
) {
    // If the price already uses the preferred currency there is nothing to convert, so the view is
    // hidden.
    if (multiCurrencyRepository.preferredCurrency != currency.code) {
        val convertedAmount = multiCurrencyRepository.convert(currency, amount)
        text = String.format(
                Locale.getDefault(),
                "\u2248 %s %s",
                PriceHelper.getFormattedRoundedCurrency(convertedAmount, null),
                multiCurrencyRepository.preferredCurrency
        )

        // A null result from convert hides the view, even though the text above was already set
        // from it.
        visibility = if (convertedAmount != null) View.VISIBLE else View.GONE
        // The tap that opens the exchange-rate dialog is set up only when a fragment manager is
        // passed in, and the dialog gets the source currency code.
        fragmentManager?.also { manager ->
            setOnClickListener {
                CurrentExchangeRateDialogFragment.newInstance(currency.code)
                        .show(manager, "exchange_rate")
            }
        }
    }
    else visibility = View.GONE
}

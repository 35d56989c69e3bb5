/*
 * Shows a dialog giving the rate for one unit of a selected currency in the repository's preferred
 * currency, with a button that opens an FAQ page in a custom tab and an OK button that closes it.
 * The selected currency travels as a fragment argument that only newInstance sets, so the dialog
 * should be built through that factory. onCreateDialog reads the argument, asks the repository to
 * convert one unit, and shows the result in bold under a label.
 */
package com.brideto.multicurrency.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.fragment.app.DialogFragment
import com.brideto.R
import com.brideto.analytics.events.DummyEvent
import com.brideto.app.BVADefines
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.DialogCurrencyConversionBinding
import com.brideto.fragments.logEvent
import com.brideto.model.Currency
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.math.BigDecimal
import java.util.Locale

class CurrentExchangeRateDialogFragment : DialogFragment() {
    private lateinit var binding: DialogCurrencyConversionBinding
    private val repository by lazy { MultiCurrencyRepositoryImpl }

    companion object {
        private const val KEY_SELECTED_CURRENCY = "selectedCurrency"
        /**
         * Keeps the currency code in the arguments bundle, which the fragment reads back in
         * onCreateDialog.
         */
        fun newInstance(selectedCurrency: String) = CurrentExchangeRateDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SELECTED_CURRENCY, selectedCurrency)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCurrencyConversionBinding.inflate(layoutInflater)
        // Builds text such as "1 EUR ▶︎ 1.1 USD" when EUR is selected, 1.1 is the stored rate and
        // USD is preferred, since BigDecimal.ONE times BigDecimal("1.1") is 1.1.
        val exchangeRate = String.format(
            Locale.getDefault(),
            "%d %s ▶︎ %s %s",
            1,
            requireArguments().getString(KEY_SELECTED_CURRENCY),
            repository.convert(
                Currency.valueOf(requireArguments().getString(KEY_SELECTED_CURRENCY) ?: ""),
                BigDecimal.ONE
            ),
            repository.preferredCurrency
        )
        // The span starts after the label and newline, so only the rate line is bold.
        binding.exchangeRate.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.currency_conversion_dialog_exchange_rate))
            append("\n")
            append(exchangeRate, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        binding.learnMore.setOnClickListener {
            CustomTabActivityHelperImpl().openCustomTab(context, BVADefines.faqUrl)
            // Logs the tap after the FAQ page is opened.
            logEvent(DummyEvent("customer_service"))
        }
        binding.ok.setOnClickListener { dismiss() }
        // The layout is the dialog's custom view, so its buttons come from the binding rather than
        // from the builder.
        return MaterialAlertDialogBuilder(requireContext()).setView(binding.root).create()
    }
}

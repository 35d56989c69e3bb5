/*
 * Shows a bottom sheet listing every available currency and applies the user's pick.
 * showAllAvailableCurrencies builds one option per currency code, remembers the fragment manager
 * and, once the sheet is up, wires its close and reset views. onModalOptionSelected then either
 * opens ConfirmCurrencyChangeDialogFragment for a first change, or saves the currency and posts
 * PreferredCurrencyUpdated directly. Reset restores the first entry of
 * BuildConfig.BASE_CURRENCIES.
 */
package com.brideto.multicurrency.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.brideto.BVAApplication
import com.brideto.BuildConfig
import com.brideto.R
import com.brideto.events.PreferredCurrencyUpdated
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.brideto.ui.Text
import com.commit451.modalbottomsheetdialogfragment.ModalBottomSheetDialogFragment
import com.commit451.modalbottomsheetdialogfragment.Option
import com.commit451.modalbottomsheetdialogfragment.OptionRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import android.widget.ImageView
import android.widget.TextView

/**
 * This is a singleton, so it keeps the fragmentManager from the latest showAllAvailableCurrencies
 * call, until that caller's lifecycle is destroyed, and uses it when an option is picked.
 */
object CurrencySelectListenerImpl : CurrencySelectListenerWrapper {
    
    private var fragmentManager: FragmentManager? = null
    
    override val multiCurrencyRepository: MultiCurrencyRepositoryImpl by lazy { MultiCurrencyRepositoryImpl }
    
    override fun onModalOptionSelected(tag: String?, option: Option) {
        // A title such as "USD - US Dollar" yields "USD"; a fallback title holding only the code
        // has no separator and is kept whole.
        val currency = option.title.toString().substringBefore(" -")
        // Confirmation is asked for only while no change has been confirmed yet and the pick
        // differs from the current currency. Otherwise the currency is saved at once, even if it
        // is unchanged.
        if (!multiCurrencyRepository.hasChangedPreferredCurrency
            && currency != multiCurrencyRepository.preferredCurrency
        ) {
            // If no fragment manager is remembered, the pick is dropped without any update.
            this.fragmentManager?.let { fragmentManager ->
                ConfirmCurrencyChangeDialogFragment.newInstance(currency)
                    .show(fragmentManager, "confirmation")
            }
        } else {
            multiCurrencyRepository.preferredCurrency = currency
            EventBus.getDefault()
                .post(PreferredCurrencyUpdated(selectedCurrency = currency))
        }
    }
    
    override fun showAllAvailableCurrencies(
        context: Context,
        fragmentManager: FragmentManager,
        scope: LifecycleCoroutineScope,
    ) {
        val currencies = multiCurrencyRepository.getAllAvailableCurrencies()
        // An empty list is reported to Crashlytics and no sheet is shown, which leaves any earlier
        // fragment manager in place.
        if (currencies.isEmpty()) {
            val exception = IllegalArgumentException("CurrencySelectListener.showAllAvailableCurrencies:: No currencies to display!")
            FirebaseCrashlytics.getInstance().recordException(exception)
            return
        }
        this.fragmentManager = fragmentManager
        // This coroutine only waits for the scope to be cancelled and then clears the stored
        // manager. The identity check keeps a newer caller's manager from being cleared.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                if (this@CurrencySelectListenerImpl.fragmentManager === fragmentManager) {
                    this@CurrencySelectListenerImpl.fragmentManager = null
                }
            }
        }
        val builder: ModalBottomSheetDialogFragment.Builder = ModalBottomSheetDialogFragment.Builder()
        // The index becomes the request code, so option i corresponds to currencies[i].
        for (i in currencies.indices) {
            val code = currencies[i]
            builder.add(
                OptionRequest(
                    requestCode = i,
                    title = runCatching { 
                        // The name comes from a string resource named currency_ plus the lowercase
                        // code; if the lookup throws, the bare code becomes the title.
                        String.format(Locale.getDefault(), "%s - %s", code, Text.ResourceName("currency_${code.lowercase(Locale.ROOT)}").getString(BVAApplication.application.resources))
                    }.getOrDefault(code),
                )
            )
        }
        val dialog = builder.layout(R.layout.item_currency_change_dialog_item)
            .header(
                title = context.getString(R.string.confirm_currency_change_dialog_title),
                layoutRes = R.layout.item_currency_change_dialog_header,
            )
            .show(fragmentManager, "currencies")
        scope.launch {
            // The sheet's views exist only after the dialog is shown, so the lookups wait 100 ms.
            // Any view still missing simply gets no listener.
            delay(100)
            dialog.dialog?.findViewById<ImageView>(R.id.close)?.run {
                setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialog.dialog?.findViewById<TextView>(R.id.reset)?.run {
                setOnClickListener {
                    // Reset skips confirmation and leaves hasChangedPreferredCurrency untouched.
                    multiCurrencyRepository.preferredCurrency = BuildConfig.BASE_CURRENCIES.first()
                    EventBus.getDefault().post(PreferredCurrencyUpdated(selectedCurrency = BuildConfig.BASE_CURRENCIES.first()))
                    dialog.dismiss()
                }
            }
            // The sheet is fully expanded only when the dialog is a BottomSheetDialog.
            val bsd = dialog.dialog as? BottomSheetDialog ?: return@launch
            bsd.behavior.state = STATE_EXPANDED
        }
    }
    
}

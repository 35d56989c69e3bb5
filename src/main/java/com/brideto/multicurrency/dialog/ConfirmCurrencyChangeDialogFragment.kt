/*
 * Asks the user to confirm a change of preferred currency before it is applied. The chosen code
 * arrives as a fragment argument; Save writes it to the repository, marks that a change has been
 * made and posts a PreferredCurrencyUpdated event before closing. Toggling the confirmation
 * control enables or disables Save, and Cancel only closes the dialog.
 */
package com.brideto.multicurrency.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.brideto.databinding.DialogConfirmCurrencyChangeBinding
import com.brideto.events.PreferredCurrencyUpdated
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.greenrobot.eventbus.EventBus

class ConfirmCurrencyChangeDialogFragment : DialogFragment() {
    
    companion object {
        private const val KEY_SELECTED_CURRENCY = "selectedCurrency"
        
        /**
         * The currency travels in the arguments bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(selectedCurrency: String): ConfirmCurrencyChangeDialogFragment {
            val fragment = ConfirmCurrencyChangeDialogFragment()
            val args = Bundle()
            args.putString(KEY_SELECTED_CURRENCY, selectedCurrency)
            fragment.arguments = args
            return fragment
        }
    }
    
    private lateinit var binding: DialogConfirmCurrencyChangeBinding
    
    private val repository by lazy { MultiCurrencyRepositoryImpl }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogConfirmCurrencyChangeBinding.inflate(layoutInflater)
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.save.setOnClickListener {
            // An absent or empty argument skips every update, but the dialog is still dismissed
            // below.
            val currency = arguments?.getString(KEY_SELECTED_CURRENCY).orEmpty()
            if (currency.isNotEmpty()) {
                repository.preferredCurrency = currency
                // Once this flag is set, CurrencySelectListenerImpl saves later picks directly and
                // no longer opens this dialog.
                repository.hasChangedPreferredCurrency = true
                EventBus.getDefault()
                    .post(PreferredCurrencyUpdated(selectedCurrency = currency))
            }
            dismiss()
        }
        binding.confirmation.setOnCheckedChangeListener { _, isChecked ->
            binding.save.isEnabled = isChecked
            // While unchecked, Save is disabled and dimmed to 0.4 alpha so the state is visible.
            binding.save.alpha = if (isChecked) 1f else 0.4f
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }
}

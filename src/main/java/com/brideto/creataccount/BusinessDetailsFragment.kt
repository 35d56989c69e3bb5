/*
 * Collects a business's registration details (VAT number, company name, chamber-of-commerce
 * number, country and whether it is inside the EU) and hands them to the view model shared with
 * the host activity. When that view model's state is loaded, it fills the form. The view model's
 * VAT checks and status decide whether a warning shows beside the VAT field. The EU choice
 * controls whether the country picker and the CoC field are visible and whether the validator
 * requires the CoC field.
 */
package com.brideto.creataccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.databinding.FragmentRegistrationBusinessBinding
import com.brideto.home.hideKeyboard
import com.brideto.ui.FormTextInputLayout
import com.brideto.validators.EditTextValidator
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class BusinessDetailsFragment : Fragment() {
    private lateinit var binding: FragmentRegistrationBusinessBinding
    /**
     * Scoped to the host activity, so this fragment and CompletedFragment observe the same state.
     */
    private val activityViewModel: CreateAccountViewModel by activityViewModels()
    /**
     * Built on first access, which has to come after onCreateView sets binding. All three fields
     * start out required; setInsideEu later removes or re-adds the CoC field.
     */
    private val validator: EditTextValidator by lazy {
        EditTextValidator(resources).apply {
            addRequiredField(binding.vatNumberEditText)
            addRequiredField(
                binding.companyNameEditText,
            )
            addRequiredField(
                binding.cocNumberEditText,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRegistrationBusinessBinding.inflate(inflater, container, false)
        binding.insideEuRadioButton.setOnClickListener {
            setInsideEu(true)
        }
        binding.outsideEuRadioButton.setOnClickListener {
            setInsideEu(false)
        }
        binding.nextButton.setOnClickListener {
            validateAndSubmit()
        }
        binding.vatWarningButton.setOnClickListener {
            showVatWarningAlert()
        }
        // Stays hidden until a failed VAT check calls showVatWarning(true).
        binding.vatWarningButton.visibility = View.GONE

        binding.vatNumberEditText.listener = vatNumberListener

        // Limits the picker to the countries in the eu_countries resource, passed as a single
        // comma-joined string.
        binding.countryPicker.setCustomMasterCountries(
            resources.getStringArray(R.array.eu_countries).joinToString(","),
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Both observers are tied to the view lifecycle, so they only run while the view exists.
        activityViewModel.status.observe(viewLifecycleOwner, ::handleStatus)
        activityViewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_registration, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_next) {
            validateAndSubmit()
        }
        // Submitting is a side effect here. The return value still comes from the superclass, so
        // this method does not report the item as consumed.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Submits only if every currently required field passes. Outside the EU the CoC field is no
     * longer required, but its text is still sent, together with isInEu false.
     */
    private fun validateAndSubmit() {
        if (validator.fieldsAreValid()) {
            hideKeyboard()
            activityViewModel.submitBusinessDetails(
                binding.countryPicker.selectedCountryNameCode,
                vatNumber = binding.vatNumberEditText.text,
                companyName = binding.companyNameEditText.text,
                cocNumber = binding.cocNumberEditText.text,
                isInEu = binding.insideEuRadioButton.isChecked,
            )
        } else {
            Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Keeps the two radio buttons mutually exclusive by hand and ties the CoC requirement to the
     * EU choice. For example, choosing outside the EU hides the picker and the CoC field and
     * removes CoC from validation.
     */
    private fun setInsideEu(insideEu: Boolean) {
        if (insideEu) {
            validator.addRequiredField(binding.cocNumberEditText)
            binding.insideEuRadioButton.isChecked = true
            binding.outsideEuRadioButton.isChecked = false
            binding.countryPicker.visibility = View.VISIBLE
            binding.cocNumberEditText.visibility = View.VISIBLE
        } else {
            validator.removeField(binding.cocNumberEditText)
            binding.insideEuRadioButton.isChecked = false
            binding.outsideEuRadioButton.isChecked = true
            binding.countryPicker.visibility = View.GONE
            binding.cocNumberEditText.visibility = View.GONE
        }
    }

    /**
     * Only focus loss has an effect. A VAT number that passes the field's own check clears any
     * earlier warning and is sent to the view model for validation. A failure comes back through
     * handleStatus.
     */
    private val vatNumberListener =
        object : FormTextInputLayout.Listener {
            override fun onTextChanged(
                input: FormTextInputLayout,
                isValid: Boolean,
            ) {
                // no-op
            }

            override fun onFocusGained(input: FormTextInputLayout) {
                // No-op
            }

            override fun onFocusLost(
                input: FormTextInputLayout,
                isValid: Boolean,
            ) {
                if (isValid) {
                    showVatWarning(false)
                    activityViewModel.validateVat(input.text)
                }
            }
        }

    /**
     * Sets the helper warning text and the button that opens the longer explanation together, so
     * the two always agree.
     */
    private fun showVatWarning(show: Boolean) {
        binding.vatNumberEditText.setHelperText(
            if (show) {
                getString(R.string.registration_warning_invalid_vat)
            } else {
                null
            },
        )
        binding.vatWarningButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showVatWarningAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.registration_warning_invalid_vat_extra)
            .setNegativeButton(android.R.string.ok, null)
            .create()
            .show()
    }

    /**
     * setInsideEu runs first, so the CoC field's visibility and validation match the stored EU
     * flag before the fields are filled. Missing values become empty strings. The warning shows
     * only when a validation result exists and is not valid: a null result gives false, and
     * valid=false gives true.
     */
    private fun handleState(state: CreateAccountViewModel.State) {
        when (state) {
            is CreateAccountViewModel.State.Loaded -> {
                setInsideEu(state.info.isEuBusinessUser)
                binding.countryPicker.setCountryForNameCode(state.info.businessCountry)
                binding.vatNumberEditText.text = state.info.registrationData.vatNumber ?: ""
                binding.cocNumberEditText.text = state.info.registrationData.chamberOfCommerceNumber ?: ""
                binding.companyNameEditText.text = state.info.registrationData.companyName ?: ""
                showVatWarning(state.info.vatValidation?.valid?.not() ?: false)
            }
            else -> {
                // No-op
            }
        }
    }

    /**
     * Any ValidationError status counts as a failed VAT check, whatever request raised it.
     */
    private fun handleStatus(status: CreateAccountViewModel.Status) {
        when (status) {
            is CreateAccountViewModel.Status.ValidationError -> {
                // Validation of the VAT-number failed
                showVatWarning(true)
            }
            else -> {
                // No-op
            }
        }
    }
}

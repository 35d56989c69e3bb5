/*
 * Collects the user's address while completing a profile, using a view model shared with the
 * hosting activity. When that model reports a loaded state, the fields are filled from the stored
 * profile and postal-code and PEC rules are set from the profile's country. Both the Next button
 * and the toolbar's next item call validateAndSubmit. It checks terms acceptance, then field
 * rules, and only then hides the keyboard, submits the values to the view model and logs an event.
 * The lazy validator and verifier read binding, so they must not be used before onCreateView has
 * set it.
 */
package com.brideto.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.app.BVADefines
import com.brideto.createaccount.extensions.setLinks
import com.brideto.databinding.FragmentRegistrationAddressBinding
import com.brideto.fragments.hideKeyboard
import com.brideto.fragments.logEvent
import com.brideto.helpers.AddressInputVerifier
import com.brideto.validators.EditTextValidator

class AddressDetailsFragment : Fragment() {

    /**
     * Scoped to the activity rather than this fragment, so the loaded state and submitted details
     * outlive this fragment's view.
     */
    private val activityViewModel: CompleteProfileViewModel by activityViewModels()
    private lateinit var binding: FragmentRegistrationAddressBinding

    /**
     * Built on first use. The regex accepts only a positive whole number without a leading zero,
     * so "12" passes while "0" and "012" fail.
     */
    private val validator by lazy {
        EditTextValidator(resources).apply {
            addRequiredField(binding.cityEditText)
            addRequiredField(binding.streetNameEditText)
            addRequiredRegexField(binding.houseNumberEditText, "^[1-9]\\d*$")
        }
    }

    /**
     * The country rule is supplied later through setVerification, once a loaded state arrives.
     */
    private val addressInputVerifier by lazy {
        AddressInputVerifier(
            resources,
            postCodeField = binding.postalCodeEditText,
            houseNumberField = binding.houseNumberEditText,
            streetField = binding.streetNameEditText,
            cityField = binding.cityEditText
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationAddressBinding.inflate(inflater, container, false)

        binding.nextButton.setOnClickListener {
            validateAndSubmit()
        }
        binding.termsCheckBox.setLinks(
            R.string.registration_terms_link_click_1 to BVADefines.termsUrl,
            R.string.registration_terms_link_click_2 to BVADefines.privacyUrl
        )
        binding.whyAskAnswer.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        // Registering against viewLifecycleOwner with RESUMED shows the menu only while the view
        // is resumed and removes it when the view is destroyed, so recreated views do not stack
        // duplicate providers.
        requireActivity().addMenuProvider(object: MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_registration, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_next -> {
                        validateAndSubmit()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Terms are checked first, so an unticked box shows only the terms message even when fields
     * are also invalid. The || short-circuits, so the address verifier runs only if the
     * required-field checks pass.
     */
    private fun validateAndSubmit() {
        when {
            !binding.termsCheckBox.isChecked -> {
                Toast.makeText(context, R.string.registration_terms_accept, Toast.LENGTH_LONG)
                    .show()
            }
            !validator.fieldsAreValid() || !addressInputVerifier.isAddressValid() -> {
                Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG)
                    .show()
            }
            else -> {
                hideKeyboard()
                // Empty optional fields, the house number addition and the PEC code, are sent as
                // null rather than empty text.
                activityViewModel.submitAddressDetails(
                    binding.postalCodeEditText.text,
                    binding.houseNumberEditText.text,
                    binding.houseNumberAdditionEditText.text.takeIf { it.isNotEmpty() },
                    binding.streetNameEditText.text,
                    binding.cityEditText.text,
                    binding.pecCodeEditText.text.takeIf { it.isNotEmpty() },
                    binding.termsCheckBox.isChecked
                )
                logEvent(BasicEvent("registration_complete_address"))
            }
        }
    }

    private fun setPostCodeValidation(country: String) {
        validator.addRequiredPostalCodeField(binding.postalCodeEditText, country)
        addressInputVerifier.setVerification(country)
    }

    // The PEC code is only shown and required for Italian addresses
    private fun setPecCodeValidation(country: String) {
        // Lowercasing makes both "IT" and "it" match. For any other country the field is hidden,
        // cleared and dropped from the validator.
        if (country.lowercase() == "it") {
            binding.layoutPaymentInfo.visibility = View.VISIBLE
            validator.addRequiredField(binding.pecCodeEditText)
        } else {
            binding.layoutPaymentInfo.visibility = View.GONE
            binding.pecCodeEditText.text = ""
            validator.removeField(binding.pecCodeEditText)
        }
    }

    /**
     * States other than Loaded are ignored. Each Loaded emission overwrites the fields with the
     * stored profile, and validation is set up after the text so it uses the loaded country.
     */
    private fun handleState(state: CompleteProfileViewModel.State) {
        if (state is CompleteProfileViewModel.State.Loaded) {
            binding.postalCodeEditText.text = state.info.profileData.address.zipCode
            binding.houseNumberEditText.text = state.info.profileData.address.houseNumber
            binding.houseNumberAdditionEditText.text = state.info.profileData.address.houseNumberAddition ?: ""
            binding.streetNameEditText.text = state.info.profileData.address.street
            binding.cityEditText.text = state.info.profileData.address.city
            binding.pecCodeEditText.text = state.info.profileData.pecCode ?: ""
            binding.termsCheckBox.isChecked = state.info.termsAgreed
            setPostCodeValidation(state.info.profileData.address.country)
            setPecCodeValidation(state.info.profileData.address.country)
        }
    }
}

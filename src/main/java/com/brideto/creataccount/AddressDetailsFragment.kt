/*
 * Collects a postal address as one registration step and hands it to the view model shared with
 * the host activity. The binding is inflated in onCreateView, and the lazily built validator and
 * verifier read its fields, so they must not be touched before then. A country change, from the
 * picker or from a Loaded state, goes through setPostCodeValidation to update the postal-code
 * rules. Both the next button and the menu item call validateAndSubmit.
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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.databinding.FragmentRegistrationAddressBinding
import com.brideto.helpers.AddressInputVerifier
import com.brideto.home.hideKeyboard
import com.brideto.validators.EditTextValidator

class AddressDetailsFragment : Fragment() {

    private lateinit var binding: FragmentRegistrationAddressBinding

    /**
     * Scoped to the host activity, so this instance outlives the fragment and is shared with
     * anything else that gets it from that activity.
     */
    private val activityViewModel: CreateAccountViewModel by activityViewModels()

    // Needs to be created lazily, because binding is initialized in onCreateView, but this lambda should only be
    // called after onViewCreated
    private val validator: EditTextValidator by lazy {
        EditTextValidator(resources).apply {
            addRequiredField(binding.cityEditText)
            addRequiredField(binding.streetNameEditText)
            addRequiredField(binding.houseNumberEditText)
        }
    }

    /**
     * Built on first use for the same reason as the validator, and given all five address layouts.
     */
    private val addressInputVerifier: AddressInputVerifier by lazy {
        AddressInputVerifier(
            resources = resources,
            postalCodeInputLayout = binding.postalCodeEditText,
            houseNumberInputLayout = binding.houseNumberEditText,
            additionInputLayout = binding.houseNumberAdditionEditText,
            streetNameInputLayout = binding.streetNameEditText,
            cityInputLayout = binding.cityEditText,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationAddressBinding.inflate(inflater, container, false)

        binding.nextButton.setOnClickListener {
            validateAndSubmit()
        }

        binding.whyAskButton.setOnClickListener { toggleWhyAskAnswer() }
        // The answer starts hidden, and toggleWhyAskAnswer flips it from this state.
        binding.whyAskAnswer.isVisible = false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked, so the
        // menu's next item would not appear.
        setHasOptionsMenu(true)

        binding.countryPicker.setOnCountryChangeListener {
            val countryCode = binding.countryPicker.selectedCountryNameCode
            setPostCodeValidation(countryCode)
        }

        // Tied to the view lifecycle, so observation stops when the view is destroyed.
        activityViewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_registration, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_next) {
            validateAndSubmit()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Because of the short-circuit, when the required-field check fails the address verifier does
     * not run, so only the first failing check gets to flag its fields.
     */
    private fun validateAndSubmit() {
        // do validation
        if (!validator.fieldsAreValid() || !addressInputVerifier.isAddressValid())
            return Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG).show()

        hideKeyboard()

        activityViewModel.submitAddressDetails(
            countryIsoCode = binding.countryPicker.selectedCountryNameCode,
            postalCode = binding.postalCodeEditText.text,
            streetNumber = binding.houseNumberEditText.text,
            streetNumberAddition = binding.houseNumberAdditionEditText.text,
            streetName = binding.streetNameEditText.text,
            city = binding.cityEditText.text,
        )
    }

    private fun setPostCodeValidation(countryCode: String) {
        validator.addRequiredPostalCodeField(binding.postalCodeEditText, countryCode)
        addressInputVerifier.setVerification(countryCode)
    }

    private fun toggleWhyAskAnswer() {
        // The old visibility is read first because it chooses the rotation direction. Opening
        // turns the arrow +180 degrees and closing turns it -180, so two toggles bring it back to
        // its starting angle.
        val isVisible = binding.whyAskAnswer.isVisible
        binding.whyAskAnswer.isVisible = !isVisible
        binding.extraInfoArrow.animate()
            .rotationBy(if (isVisible) -180f else 180f)
            .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .start()
    }

    /**
     * Only the Loaded state fills the form, and any other state leaves the fields untouched.
     */
    private fun handleState(state: CreateAccountViewModel.State) {
        if (state is CreateAccountViewModel.State.Loaded) {
            binding.countryPicker.setCountryForNameCode(state.info.registrationData.countryIsoCode)
            // The postal-code rules follow the picker's country set on the line above.
            setPostCodeValidation(binding.countryPicker.selectedCountryNameCode)
            // A null stored value becomes empty text, which clears any text already typed into
            // that field.
            binding.postalCodeEditText.setText(state.info.registrationData.postalCode ?: "")
            binding.houseNumberEditText.setText(state.info.registrationData.houseNumber ?: "")
            binding.houseNumberAdditionEditText.setText(state.info.registrationData.houseNumberAddition ?: "")
            binding.streetNameEditText.setText(state.info.registrationData.address ?: "")
            binding.cityEditText.setText(state.info.registrationData.city ?: "")
            // The button label depends on businessUser, so it reflects whether a business-details
            // step is offered next.
            binding.nextButton.setText(if (state.info.registrationData.businessUser) R.string.account_to_business_details else R.string.account_make_account)
        }
    }

}

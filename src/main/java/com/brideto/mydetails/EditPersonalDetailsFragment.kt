/*
 * Shows a form for editing the buyer's profile: personal details, the registration address and,
 * for business accounts, the company details. The fragment's view model supplies load and save
 * progress as LiveData state, one-off events, and a flow of chamber-of-commerce number (CIN)
 * checks, and each is mapped onto the views here. Input is checked by an EditTextValidator and an
 * AddressInputVerifier before the values go to the view model's updateProfile. When the save
 * completes, the new profile goes to the activity-scoped view model and the screen pops off the
 * back stack. The binding must be assigned in onCreateView before the lazy address verifier is
 * first read.
 */
package com.brideto.mydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brideto.R
import com.brideto.analytics.screens.BasicScreenView
import com.brideto.createaccount.extensions.CinValidationState
import com.brideto.createaccount.extensions.CompanyUtils
import com.brideto.databinding.FragmentEditPersonalDetailsBinding
import com.brideto.fragments.hideKeyboard
import com.brideto.fragments.logScreenView
import com.brideto.fragments.showMessage
import com.brideto.helpers.AddressInputVerifier
import com.brideto.managers.MessageManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.mybva.MyBvaViewModel
import com.brideto.mydetails.api.BuyersApi
import com.brideto.mydetails.model.BuyerProfile
import com.brideto.ui.FormTextInputLayout
import com.brideto.ui.TextInputValidationState
import com.brideto.ui.setupExcludedCountries
import com.brideto.validators.EditTextValidator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class EditPersonalDetailsFragment : Fragment() {
    /**
     * Scoped to the activity so the profile saved here reaches screens outside this fragment (see
     * the Done state).
     */
    private val activityViewModel: MyBvaViewModel by activityViewModels()

    /**
     * Scoped to this fragment and built through a factory that is given a BuyersApi instance.
     */
    internal val viewModel: EditPersonalDetailsViewModel by viewModels {
        EditPersonalDetailsViewModelFactory(BuyersApi.create())
    }

    /**
     * Lazy so resources are read only once the fragment is attached.
     */
    private val validator by lazy { EditTextValidator(resources) }

    /**
     * Lazy because it captures binding fields; reading it before onCreateView assigns binding
     * would throw on the lateinit property.
     */
    private val addressInputVerifier by lazy {
        AddressInputVerifier(
            resources,
            postCodeField = binding.postalCodeEditText,
            houseNumberField = binding.houseNumberEditText,
            streetField = binding.streetNameEditText,
            cityField = binding.cityEditText,
        )
    }

    lateinit var binding: FragmentEditPersonalDetailsBinding

    /**
     * Both radio buttons share one handler, and the confirm button and the toolbar save item both
     * end in onConfirmClick.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root to the fragment manager.
        binding = FragmentEditPersonalDetailsBinding.inflate(inflater, container, false)

        binding.consumerRadioButton.setOnClickListener { onAccountTypeButtonClick(it) }
        binding.businessRadioButton.setOnClickListener { onAccountTypeButtonClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick() }

        val countryPicker = binding.countryPicker
        countryPicker.setupExcludedCountries()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it comes
            // back, so CIN results arriving in the background are not drawn.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cinValidationFlow.collect { state ->
                    binding.cocNumberEditText.apply {
                        // Each CIN state is mapped onto how the CoC input shows its validation;
                        // Success and Error carry no message text.
                        when (state) {
                            is CinValidationState.Undefined ->
                                onValidate(TextInputValidationState.NoValidationRequired)
                            is CinValidationState.Verifying ->
                                onValidate(TextInputValidationState.Validating)
                            is CinValidationState.Warning -> {
                                // The warning names the CoC label and the country currently in the
                                // picker, and shows only the first expected format; expectedFormat
                                // must not be empty, since first() throws on an empty list.
                                val warning = resources.getString(
                                    R.string.registration_warning_invalid_cin,
                                    CompanyUtils.chamberOfCommerceLabel(requireContext(), binding.countryPicker.selectedCountryNameCode),
                                    binding.countryPicker.selectedCountryName,
                                    state.warning.expectedFormat.first()
                                )
                                onValidate(TextInputValidationState.Warning(warning))
                            }
                            is CinValidationState.Success -> {
                                onValidate(TextInputValidationState.Success(""))
                            }
                            is CinValidationState.Error -> {
                                onValidate(TextInputValidationState.Error(""))
                            }
                        }
                    }
                }
            }
        }

        // Observed with viewLifecycleOwner so the observers are dropped when the view is
        // destroyed.
        viewModel.apply {
            state.observe(viewLifecycleOwner) { handleState(it) }
            event.observe(viewLifecycleOwner) { handleEvent(it) }
        }

        // Names are required and may contain letters, spaces and the listed punctuation marks.
        validator.addRequiredRegexField(binding.firstNameEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$")
        validator.addRequiredRegexField(binding.lastNameEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$")
        // Accepts an optional bracketed prefix with a plus and digits, followed by digits,
        // underscores, hyphens, spaces and brackets; for example "+31 6 1234 5678" matches, and at
        // 15 characters it also passes the 6 to 30 length check below.
        validator.addRequiredRegexField(binding.phoneNumberEditText, "^(\\(?\\+?[0-9]*\\)?)?[0-9_\\- \\(\\)]*$")
        validator.addMinMaxField(binding.phoneNumberEditText, 6, 30)
        // VAT and company name start out required; setupBusinessSection later adds or removes
        // them, together with the CoC number, according to the account type.
        validator.addRequiredField(binding.vatNumberEditText)
        validator.addRequiredField(binding.companyNameEditText)
        validator.addRequiredField(binding.postalCodeEditText)
        validator.addRequiredField(binding.cityEditText)
        validator.addRequiredField(binding.streetNameEditText)
        validator.addRequiredField(binding.houseNumberEditText)

        // Keep the initial focus off the input fields
        binding.dummy.requestFocus()

        // Tied to viewLifecycleOwner and RESUMED, so the save item is only present while the
        // screen is resumed and goes away with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_edit_details, menu)
            }

            // Returns true only for the save item, which saves in the same way as the confirm
            // button; false lets other menu handlers take the remaining items.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_save -> {
                        onConfirmClick()
                        return true
                    }
                }

                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so a return to this screen counts as a new view.
        logScreenView(BasicScreenView("Edit Profile"))
    }

    /**
     * Loading hides the form with INVISIBLE, so it keeps its layout space, and shows the loader.
     * Updating shows the loader over the form without hiding it.
     */
    internal fun handleState(state: EditPersonalDetailsViewModel.State) = when (state) {
        EditPersonalDetailsViewModel.State.Loading -> {
            binding.nestedScrollView.visibility = View.INVISIBLE
            binding.loadingLayout.loadingView.visibility = View.VISIBLE
        }

        is EditPersonalDetailsViewModel.State.Loaded -> {
            binding.loadingLayout.loadingView.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
            // Runs on every Loaded state, so the listeners and validator rules are set again each
            // time.
            setupWithUserProfile(state.profile)
        }

        is EditPersonalDetailsViewModel.State.Done -> {
            showMessage(MessageManager.MessageType.SUCCESS, getString(R.string.profile_updated_success))
            activityViewModel.updateProfile(state.profile)
            findNavController().popBackStack()
        }

        // Failed leaves the screen without showing a message here.
        EditPersonalDetailsViewModel.State.Failed -> findNavController().popBackStack()
        EditPersonalDetailsViewModel.State.Updating -> {
            binding.loadingLayout.loadingView.visibility = View.VISIBLE
        }
    }

    internal fun handleEvent(event: EditPersonalDetailsViewModel.Event) = when (event) {
        is EditPersonalDetailsViewModel.Event.Error -> {
            binding.loadingLayout.loadingView.visibility = View.GONE
            // Falls back to a fixed English text when the error has no message.
            showMessage(MessageManager.MessageType.ERROR, event.message ?: "An unknown error occurred")
        }
        is EditPersonalDetailsViewModel.Event.VatValidated -> {
            // A null helper text clears any warning left from an earlier invalid result.
            binding.vatNumberEditText.setHelperText(if (event.valid) null else getString(R.string.registration_warning_invalid_vat))

            // If VAT is not valid, be sure the user is aware
            if (!event.valid) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.registration_warning_invalid_vat_extra)
                    .setNegativeButton(android.R.string.ok, null)
                    .show()
            }
            // Both branches of the when must be Unit, because the function's type comes from this
            // expression.
            Unit
        }
    }

    /**
     * A company account gets both radio buttons disabled, so it cannot be switched back to
     * consumer, while consumer accounts keep them enabled. A missing company fills the fields with
     * empty strings.
     */
    private fun populateBusinessSection(profile: BuyerProfile) = binding.run {
        val isCompany = profile.buyer.isCompany

        consumerRadioButton.isChecked = !isCompany
        businessRadioButton.isChecked = isCompany
        consumerRadioButton.isEnabled = !isCompany
        businessRadioButton.isEnabled = !isCompany

        vatNumberEditText.text = profile.company?.vatNumber ?: ""
        companyNameEditText.text = profile.company?.name ?: ""
        cocNumberEditText.text = profile.company?.chamberOfCommerceNumber ?: ""
    }

    /**
     * The business fields' visibility and validation rules are set first, then the values are
     * filled in, then the feature flag may hide the account-type controls.
     */
    private fun setupWithUserProfile(profile: BuyerProfile) = with(binding) {
        val isCompany = profile.buyer.isCompany

        setupBusinessSection(isCompany)

        populateBusinessSection(profile)

        configureSwitchAccountType(isCompany)

        firstNameEditText.text = profile.buyer.firstName
        lastNameEditText.text = profile.buyer.lastName
        phoneNumberEditText.text = profile.buyer.mobileNumber
        streetNameEditText.text = profile.addresses.registration.addressLine1
        houseNumberEditText.text = profile.addresses.registration.houseNumber
        houseNumberAdditionEditText.text = profile.addresses.registration.houseNumberAddition ?: ""
        postalCodeEditText.text = profile.addresses.registration.postCode
        cityEditText.text = profile.addresses.registration.city

        cocNumberEditText.listener = (object : FormTextInputLayout.Listener {
            override fun onTextChanged(input: FormTextInputLayout, isValid: Boolean) {}

            // The CIN is checked only when the field loses focus, against the country selected at
            // that moment.
            override fun onFocusLost(input: FormTextInputLayout, isValid: Boolean) {
                viewModel.validateCIN(binding.countryPicker.selectedCountryNameCode, input.text)
            }

            override fun onFocusGained(input: FormTextInputLayout) {}
        })

        with(countryPicker) {
            // The listener is removed before the country is set from code, so that loading the
            // profile does not trigger a CIN check or setCountryCode, and is attached again
            // afterwards.
            setOnCountryChangeListener(null)
            setCountryForNameCode(profile.addresses.registration.country)
            // A country picked by the user refreshes the address checks, sets the CoC hint to that
            // country's label, checks the CIN again, passes the country code to the view model and
            // turns PEC validation on or off.
            setOnCountryChangeListener {
                addressInputVerifier.setVerification(profile.addresses.registration.country)
                binding.cocNumberEditText.setHint(
                    CompanyUtils.chamberOfCommerceLabel(requireContext(), binding.countryPicker.selectedCountryNameCode),
                )
                viewModel.validateCIN(binding.countryPicker.selectedCountryNameCode, binding.cocNumberEditText.text)
                viewModel.setCountryCode(binding.countryPicker.selectedCountryNameCode)
                setPecCodeValidation(binding.countryPicker.selectedCountryNameCode)
            }
            // The first address check and the postal-code rule use the country stored in the
            // profile.
            addressInputVerifier.setVerification(profile.addresses.registration.country)
            validator.addRequiredPostalCodeField(postalCodeEditText, profile.addresses.registration.country)
        }

        pecCodeEditText.text = profile.buyer.pecCode ?: ""
        setPecCodeValidation(profile.addresses.registration.country)
    }

    /**
     * Stops at the first failing check: an invalid address moves focus to the postal code, and
     * failing field rules stop the save before anything is sent.
     */
    private fun commitChanges() {
        hideKeyboard()

        with(binding) {
            if (!addressInputVerifier.isAddressValid()) {
                postalCodeEditText.requestFocus()
                return
            }

            if (!validator.fieldsAreValid()) return

            // Empty optional fields are sent as null. Spaces are removed from the postal code, so
            // "1234 AB" is sent as "1234AB".
            viewModel.updateProfile(
                firstName = firstNameEditText.text,
                lastName = lastNameEditText.text,
                companyName = companyNameEditText.text,
                vatNumber = vatNumberEditText.text,
                cocNumber = cocNumberEditText.text.takeIf { it.isNotEmpty() },
                isBusinessUser = businessRadioButton.isChecked,
                address = streetNameEditText.text,
                houseNumber = houseNumberEditText.text,
                houseNumberAddition = houseNumberAdditionEditText.text.takeIf { it.isNotEmpty() },
                postalCode = postalCodeEditText.text.replace(" ", ""),
                city = cityEditText.text,
                pecCode = pecCodeEditText.text.takeIf { it.isNotEmpty() },
            )
        }
    }

    private fun configureSwitchAccountType(isCompany: Boolean) {
        // The remote flag is read on every call, so a changed value applies the next time a
        // profile loads.
        val switchAccountType = RemoteConfigManagerImpl.getBoolean("ff_switch_account_type")

        // With the flag off, company accounts lose the account-type switcher, and consumer
        // accounts lose the whole account and business block along with its separator. With the
        // flag on, nothing is hidden here.
        if (!switchAccountType) {
            if (isCompany) {
                binding.wrapperSwitchAccountType.visibility = View.GONE
            } else {
                binding.wrapperAccountAndBusinessDetails.visibility = View.GONE
                binding.separatorAccountAndBusinessDetails.visibility = View.GONE
            }
        }
    }

    /**
     * Hidden business fields are also removed from the validator, so they cannot block a consumer
     * from saving.
     */
    private fun setupBusinessSection(isCompany: Boolean) = binding.run {
        val visibility = if (isCompany) View.VISIBLE else View.GONE

        businessDetailsTextView.visibility = visibility

        vatNumberEditText.visibility = visibility
        companyNameEditText.visibility = visibility
        cocNumberEditText.visibility = visibility

        if (isCompany) {
            validator.addRequiredField(vatNumberEditText)
            validator.addRequiredField(companyNameEditText)
            // The CoC number is given its own "required" message instead of the default one.
            validator.addRequiredField(cocNumberEditText, getString(R.string.coc_number_required))
        } else {
            validator.removeField(vatNumberEditText)
            validator.removeField(companyNameEditText)
            validator.removeField(cocNumberEditText)
        }
    }

    private fun setPecCodeValidation(country: String) = with(binding) {
        // The country code is lowercased first, so "IT" and "it" both match.
        if (country.lowercase() == "it") {
            layoutPaymentInfo.visibility = View.VISIBLE
            validator.addRequiredField(pecCodeEditText)
        } else {
            layoutPaymentInfo.visibility = View.GONE
            // The PEC code is cleared when the field is hidden, so commitChanges sends it as null.
            pecCodeEditText.text = ""
            validator.removeField(pecCodeEditText)
        }
    }

    private fun onAccountTypeButtonClick(view: View) {
        val selectedButton = view

        // Only a click on the business button shows the business section; a click on the consumer
        // button hides it.
        setupBusinessSection(selectedButton == binding.businessRadioButton)
        hideKeyboard()
    }

    /**
     * Called both by the confirm button and by the menu's save item.
     */
    private fun onConfirmClick() {
        commitChanges()
        // Move focus to the dummy view so no input field keeps it
        binding.dummy.requestFocus()
    }
}

/*
 * Collects a user's personal details (names, date of birth, country, newsletter choice) and, in
 * business mode, company details, then validates them and hands them to a view model shared with
 * the host activity. onCreateView inflates the binding, builds the validator from it and wires the
 * buttons and the date picker, so both must exist before any listener fires. onViewCreated links
 * country changes and focus loss on the chamber-of-commerce field to CIN validation, renders the
 * resulting validation states, prefills the form from loaded profile state and adds a Next menu
 * item. setBusinessAccount adds or removes the business fields in the shared validator, and
 * validateAndSubmit submits only when every field currently registered passes.
 */
package com.brideto.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.createaccount.extensions.CinValidationState
import com.brideto.createaccount.extensions.CompanyUtils
import com.brideto.databinding.FragmentRegistrationDetailsBinding
import com.brideto.fragments.hideKeyboard
import com.brideto.fragments.logEvent
import com.brideto.helpers.DateTimeHelper
import com.brideto.ui.FormTextInputLayout
import com.brideto.ui.TextInputValidationState
import com.brideto.ui.setupExcludedCountries
import com.brideto.validators.EditTextValidator
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch

class PersonalDetailsFragment : Fragment() {
    /**
     * activityViewModels scopes this instance to the host activity, so the state observed here and
     * the details submitted here are shared with other fragments of that activity.
     */
    val activityViewModel: CompleteProfileViewModel by activityViewModels()

    /**
     * The same formatter writes the picked date into the field and parses it back in parseDate, so
     * the text round-trips.
     */
    private val dateTimeFormatter: DateTimeFormatter by lazy { DateTimeHelper.getMediumDateFormatter() }

    /**
     * Built in onCreateView for each new binding. Name fields accept letters, the U+00C0–U+02AF
     * range, spaces and the listed punctuation.
     */
    private lateinit var validator: EditTextValidator

    /**
     * Reads binding, so it may only run after inflation; business fields are not registered here
     * but only through setBusinessAccount(true). The name pattern's character class has no digits.
     */
    private fun createValidator(): EditTextValidator =
        EditTextValidator(resources).apply {
            addRequiredRegexField(binding.firstNameEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$")
            addOptionalRegexField(binding.prefixEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$")
            addRequiredRegexField(binding.lastNameEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$")
            addRequiredField(binding.dateOfBirthInputLayout)
        }

    /**
     * Reassigned on every onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRegistrationDetailsBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationDetailsBinding.inflate(inflater, container, false)
        // Rebuilt after each inflation so the validator refers to the current views rather than
        // those of a destroyed view.
        validator = createValidator()

        binding.apply {
            nextButton.setOnClickListener { validateAndSubmit() }
            consumerRadioButton.setOnClickListener { setBusinessAccount(false) }
            businessRadioButton.setOnClickListener { setBusinessAccount(true) }

            dateOfBirthEditText.setOnClickListener {
                // Midnight of today in UTC, the timebase MaterialDatePicker uses for its
                // selections and constraints.
                val today = MaterialDatePicker.todayInUtcMilliseconds()

                // Only dates at least 18 years before today can be picked
                val calendar =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                        timeInMillis = today
                        // If today is day D of month M in year Y, the limit becomes day D of month
                        // M in year Y-18.
                        add(Calendar.YEAR, -18)
                    }
                // Captured before the calendar object is reused below for the initial selection.
                val eighteenYearsAgo = calendar.timeInMillis

                // A date already in the field is reopened; empty or unparseable text gives null,
                // falling back to 18 years before the local today.
                val initialDate = parseDate(dateOfBirthEditText) ?: LocalDate.now().minusYears(18)
                // Only year, month and day change, so the UTC-midnight time from today is kept;
                // Calendar months are zero-based, hence monthValue - 1.
                calendar.apply {
                    set(Calendar.YEAR, initialDate.year)
                    set(Calendar.MONTH, initialDate.monthValue - 1)
                    set(Calendar.DAY_OF_MONTH, initialDate.dayOfMonth)
                }

                // setEnd stops navigation past the limit month, and the validator disables days
                // after eighteenYearsAgo.
                val constraintsBuilder =
                    CalendarConstraints.Builder()
                        .setEnd(eighteenYearsAgo)
                        .setValidator(DateValidatorPointBackward.before(eighteenYearsAgo))

                val picker =
                    MaterialDatePicker.Builder.datePicker()
                        .setCalendarConstraints(constraintsBuilder.build())
                        .setSelection(calendar.timeInMillis)
                        .build()

                // The selection is UTC milliseconds at midnight; dividing by 1000 and reading it
                // at offset UTC keeps the day from shifting with the device zone, e.g. 86_400_000
                // ms becomes 86_400 s, midnight one day after the epoch.
                picker.addOnPositiveButtonClickListener {
                    val selectedDate = LocalDateTime.ofEpochSecond(it / 1000, 0, ZoneOffset.UTC)
                    dateOfBirthEditText.setText(selectedDate.format(dateTimeFormatter))
                }

                // Shown through childFragmentManager so the dialog belongs to this fragment.
                picker.show(childFragmentManager, "date-picker")
            }

            val countryPicker = countryPicker
            countryPicker.setupExcludedCountries()

            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The hint label and the validateCIN result both depend on the country code, so a
            // country change relabels the field and rechecks the current number.
            countryPicker.setOnCountryChangeListener {
                cocNumberEditText.hint =
                    CompanyUtils.chamberOfCommerceLabel(
                        requireContext(),
                        countryPicker.selectedCountryNameCode
                    )
                activityViewModel.validateCIN(
                    countryPicker.selectedCountryNameCode,
                    cocNumberEditText.text,
                )
            }

            // The number is validated when the field loses focus, not on each keystroke; the other
            // two callbacks do nothing.
            cocNumberEditText.listener = (
                object : FormTextInputLayout.Listener {
                    override fun onFocusGained(input: FormTextInputLayout) {}

                    override fun onFocusLost(input: FormTextInputLayout, isValid: Boolean) {
                        activityViewModel.validateCIN(
                            countryPicker.selectedCountryNameCode,
                            input.text,
                        )
                    }

                    override fun onTextChanged(input: FormTextInputLayout, isValid: Boolean) {}
                }
            )
        }

        // Bound to viewLifecycleOwner so the observer stops when the view, and with it this
        // binding, is destroyed.
        activityViewModel.state.observe(viewLifecycleOwner) { handleState(it) }

        requireActivity()
            .addMenuProvider(
                object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menuInflater.inflate(R.menu.menu_registration, menu)
                    }

                    // The Next menu item runs the same path as the Next button; other ids return
                    // false so other handlers can take them.
                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        when (menuItem.itemId) {
                            R.id.menu_next -> {
                                validateAndSubmit()
                                return true
                            }
                        }
                        return false
                    }
                },
                this.viewLifecycleOwner,
                Lifecycle.State.RESUMED,
            )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view lifecycle falls below STARTED and restarts from
            // scratch when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                activityViewModel.cinValidationFlow.collect { state ->
                    when (state) {
                        is CinValidationState.Error -> {
                            // Error and Success carry an empty message; only Warning shows text.
                            binding.cocNumberEditText.onValidate(
                                TextInputValidationState.Error(
                                    ""
                                )
                            )
                        }

                        is CinValidationState.Success -> {
                            binding.cocNumberEditText.onValidate(
                                TextInputValidationState.Success(
                                    ""
                                )
                            )
                        }

                        is CinValidationState.Undefined -> {
                            binding.cocNumberEditText.onValidate(
                                TextInputValidationState.NoValidationRequired
                            )
                        }

                        is CinValidationState.Verifying -> {
                            binding.cocNumberEditText.onValidate(
                                TextInputValidationState.Validating
                            )
                        }

                        is CinValidationState.Warning -> {
                            // The warning names the country-specific registry label, the country
                            // and the first entry of expectedFormat.
                            binding.cocNumberEditText.onValidate(
                                TextInputValidationState.Warning(
                                    binding.cocNumberEditText.resources.getString(
                                        R.string.registration_warning_invalid_cin,
                                        CompanyUtils.chamberOfCommerceLabel(
                                            requireContext(),
                                            binding.countryPicker.selectedCountryNameCode
                                        ),
                                        binding.countryPicker.selectedCountryName,
                                        state.warning.expectedFormat.first()
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from the radio buttons and from handleState, so it sets both buttons itself instead
     * of relying on the click.
     */
    private fun setBusinessAccount(isBusiness: Boolean) {
        if (isBusiness) {
            validator.addRequiredField(
                binding.cocNumberEditText,
                getString(R.string.coc_number_required)
            )
            validator.addRequiredField(binding.companyNameEditText)
            // Two letters then 2 to 13 letters or digits, 4 to 15 characters in all: "AB1234"
            // matches, "A1234" fails because the second character must be a letter.
            validator.addRequiredRegexField(
                binding.vatNumberEditText,
                "^[a-zA-Z]{2}[a-zA-Z0-9]{2,13}$"
            )
            binding.companyNameEditText.visibility = View.VISIBLE
            binding.vatNumberEditText.visibility = View.VISIBLE
            binding.cocNumberEditText.visibility = View.VISIBLE

            binding.consumerRadioButton.isChecked = false
            binding.businessRadioButton.isChecked = true
        } else {
            // Removing the fields means hidden business inputs no longer affect fieldsAreValid.
            validator.removeField(binding.cocNumberEditText)
            validator.removeField(binding.vatNumberEditText)
            validator.removeField(binding.companyNameEditText)
            binding.companyNameEditText.visibility = View.GONE
            binding.vatNumberEditText.visibility = View.GONE
            binding.cocNumberEditText.visibility = View.GONE

            binding.consumerRadioButton.isChecked = true
            binding.businessRadioButton.isChecked = false
        }
    }

    private fun validateAndSubmit() {
        // Business details are submitted or cleared before personal details, and both only when
        // every registered field passes.
        if (validator.fieldsAreValid()) {
            hideKeyboard()

            if (binding.businessRadioButton.isChecked) {
                // An empty number is sent as null rather than an empty string.
                val cocNumber = binding.cocNumberEditText.text.ifEmpty { null }
                val countryNameCode = binding.countryPicker.selectedCountryNameCode
                // Every "." in the entered text is removed before it is submitted.
                val vatNumber = binding.vatNumberEditText.text.replace(".", "")
                val companyName = binding.companyNameEditText.text

                activityViewModel.submitBusinessDetails(
                    countryNameCode,
                    vatNumber,
                    companyName,
                    cocNumber
                )
            } else {
                activityViewModel.removeBusinessDetails()
            }

            val countryNameCode = binding.countryPicker.selectedCountryNameCode
            val firstName = binding.firstNameEditText.text
            val lastName = binding.lastNameEditText.text
            // Null if the field text does not parse with dateTimeFormatter.
            val dob = parseDate(binding.dateOfBirthEditText)
            val newsletterChecked = binding.newsletterCheckBox.isChecked

            activityViewModel.submitPersonalDetails(
                countryNameCode,
                firstName,
                lastName,
                dob,
                newsletterChecked
            )

            // Logged only after a successful validation and submission.
            logEvent(BasicEvent("registration_complete_personal"))
        } else {
            // Nothing is submitted; only a toast asking for the required fields.
            Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only Loaded changes anything. It prefills the form, sets the CoC text to empty when there is
     * no company, revalidates the CIN for the profile's country, then switches to business mode
     * whether or not a company is present.
     */
    fun handleState(state: CompleteProfileViewModel.State) {
        when (state) {
            is CompleteProfileViewModel.State.Loaded -> {
                // Set first so the selectedCountryNameCode read by validateCIN below is the
                // profile's country.
                binding.countryPicker.setCountryForNameCode(state.info.profileData.address.country)
                binding.firstNameEditText.text = state.info.profileData.firstName
                binding.lastNameEditText.text = state.info.profileData.lastName

                state.info.profileData.company?.let {
                    binding.companyNameEditText.text = it.name
                    // A missing VAT number becomes an empty field.
                    binding.vatNumberEditText.text = it.vatNumber ?: ""
                }
                binding.cocNumberEditText.text = (
                    state.info.profileData.company?.chamberOfCommerceNumber ?: ""
                )

                activityViewModel.validateCIN(
                    binding.countryPicker.selectedCountryNameCode,
                    binding.cocNumberEditText.text,
                )

                setBusinessAccount(true)
            }
            else -> {}
        }
    }

    private fun parseDate(text: EditText): LocalDate? {
        // runCatching turns any parse failure, including empty text, into null; the picker then
        // falls back to its default and submitPersonalDetails receives null.
        return runCatching { LocalDate.parse(text.text.toString(), dateTimeFormatter) }.getOrNull()
    }
}

/*
 * Collects a delivery address for another recipient in a data-bound form, then hands it back as a
 * DeliveryAddress. onViewCreated wires an AddressInputVerifier and an EditTextValidator over the
 * fields, then starts in consumer mode with "nl" selected. setAddress fills the fields each time
 * the observed LiveData emits, and the address getter reads them back out, returning null and
 * moving focus to the first failing field. setViewModel must be called before onCountryClick can
 * show a picker. setCountry keeps the shown country name, the stored ISO code and the postal code
 * rules in step.
 */
package com.brideto.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.brideto.R
import com.brideto.databinding.FragmentDeliveryOtherAddressBinding
import com.brideto.fragments.CountryPickerDialogFragment
import com.brideto.fragments.StaticLayoutDialogFragment
import com.brideto.helpers.AddressInputVerifier
import com.brideto.model.DeliveryAddress
import com.brideto.model.interfaces.DeliveryAddressProvider
import com.brideto.validators.EditTextValidator
import java.util.Locale

class OtherAddressFragment : Fragment() {

    private lateinit var binding: FragmentDeliveryOtherAddressBinding
    /**
     * Lazy because resources can only be read once the fragment is attached to a context.
     */
    private val validator by lazy { EditTextValidator(resources) }
    /**
     * Assigned in onViewCreated, so setCountry and the address getter must not run before the view
     * exists.
     */
    private lateinit var addressVerifier: AddressInputVerifier
    private var viewModel: DeliveryInfoViewModel? = null

    /**
     * The country field shows only a display name, so the code last passed to setCountry is kept
     * here and copied into the built address.
     */
    private var countryIsoCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_other_address, container, false)
        // Gives the layout's binding expressions access to this fragment and its public handlers.
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resources = resources
        binding.run {
            addressVerifier = AddressInputVerifier(
                resources,
                postCodeField = postalCodeEditText,
                houseNumberField = houseNumberEditText,
                streetField = streetNameEditText,
                cityField = cityEditText
            )
            validator.addRequiredFields(
                firstNameEditText,
                lastNameEditText,
                countryEditText,
                streetNameEditText,
                houseNumberEditText,
                postalCodeEditText,
                cityEditText
            )

            setConsumerUI()
            // Must come after addressVerifier is assigned, because setCountry passes the code on
            // to it through setPostCodeValidation.
            setCountry("nl")

            // Focusing the country button opens the country picker
            selectCountryButton.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) onCountryClick()
            }
        }
    }

    fun setViewModel(viewModel: DeliveryInfoViewModel) {
        this.viewModel = viewModel
    }

    fun setAddress(address: LiveData<DeliveryAddressProvider?>) {
        // Uses the fragment as lifecycle owner, so each emission overwrites what the user typed;
        // null emissions are ignored by the private overload.
        address.observe(this) { setAddress(it) }
    }

    /**
     * The verifier is checked before the field validator, so a postal code rejected for the
     * current country wins over an empty name field.
     */
    val address: DeliveryAddress?
        get() = if (!addressVerifier.isAddressValid()) {
            binding.postalCodeEditText.requestFocus()
            null
        } else when (val firstInvalidField = validator.invalidField()) {
            // The country text field is not edited directly, so focus goes to the select button,
            // whose focus listener opens the picker.
            binding.countryEditText -> {
                binding.selectCountryButton.requestFocus()
                null
            }
            // Reached only when both checks pass; every field's current text is copied into a new
            // DeliveryAddress.
            null -> DeliveryAddress().apply {
                setBusinessUser(binding.businessRadioButton.isChecked)
                setCompanyName(binding.companyNameEditText.text)
                setFirstName(binding.firstNameEditText.text)
                setPrefix(binding.prefixEditText.text)
                setLastName(binding.lastNameEditText.text)
                setCountryIsoCode(this@OtherAddressFragment.countryIsoCode)
                setAddress(binding.streetNameEditText.text)
                setHouseNumber(binding.houseNumberEditText.text)
                setHouseNumberAddition(binding.houseNumberAdditionEditText.text)
                setPostalCode(binding.postalCodeEditText.text)
                setCity(binding.cityEditText.text)
            }
            else -> {
                firstInvalidField.requestFocus()
                null
            }
        }

    fun onConsumerClick() {
        setConsumerUI()
    }

    fun onBusinessClick() {
        setBusinessUI()
    }


    fun onCountryClick() {
        // Without a view model or a country provider, the click does nothing.
        viewModel?.countryProvider?.let { provider ->
            CountryPickerDialogFragment.newInstance(provider, R.string.registration_field_country) { country ->
                setCountry(country.code)
                // After a new country, the postal code field is the one whose rules have just
                // changed.
                binding.postalCodeEditText.requestFocus()
            }.show(parentFragmentManager, "COUNTRY_PICKER")
        }
    }

    fun onMissingCountryClick() {
        StaticLayoutDialogFragment.newInstance(R.layout.dialog_missing_checkout_country)
            .show(parentFragmentManager, "MISSING_COUNTRY")
    }


    private fun setAddress(address: DeliveryAddressProvider?) {
        if (address == null) return
        if (address.isBusinessUser) setBusinessUI()
        else setConsumerUI()
        binding.companyNameEditText.text = address.companyName.orEmpty()
        binding.firstNameEditText.text = address.firstName
        binding.prefixEditText.text = address.prefix.orEmpty()
        binding.lastNameEditText.text = address.lastName
        binding.streetNameEditText.text = address.address
        binding.houseNumberEditText.text = address.houseNumber
        binding.houseNumberAdditionEditText.text = address.houseNumberAddition.orEmpty()
        binding.postalCodeEditText.text = address.postalCode
        binding.cityEditText.text = address.city
        // Set last, so the enabled state of street and city and the postal code rules match the
        // loaded country.
        setCountry(address.countryIsoCode)
    }

    private fun setConsumerUI() {
        binding.companyNameEditText.run {
            validator.removeField(this)
            // Cleared so that a hidden company name is never copied into a consumer address.
            text = ""
            visibility = View.GONE
        }
    }

    private fun setBusinessUI() {
        binding.companyNameEditText.run {
            validator.addRequiredField(this)
            visibility = View.VISIBLE
        }
    }

    private fun setCountry(countryCode: String) {
        // With an English default locale, "nl" gives "Netherlands".
        binding.countryEditText.text = Locale("", countryCode).displayCountry
        countryIsoCode = countryCode
        setPostCodeValidation(countryCode)
        // Street and city can only be edited by hand outside the Netherlands
        val noAddressValidation = !countryIsoCode.equals("nl", ignoreCase = true)
        binding.streetNameEditText.isEnabled = noAddressValidation
        binding.cityEditText.isEnabled = noAddressValidation
    }

    /**
     * Runs on every country change, so both the validator and the verifier are passed the current
     * code.
     */
    private fun setPostCodeValidation(countryIsoCode: String) {
        validator.addRequiredPostalCodeField(binding.postalCodeEditText, countryIsoCode)
        addressVerifier.setVerification(countryIsoCode)
    }

}

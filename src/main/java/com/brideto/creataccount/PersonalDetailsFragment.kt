/*
 * Collects first name, prefix, last name and gender for account creation, and shares a view model
 * with the host activity. Both the Next button and the Next menu item call validateAndSubmit,
 * which checks the fields through the validator. Valid input goes to the view model; otherwise a
 * toast is shown. The view model's state, observed for the view's lifetime, fills the fields back
 * in from loaded registration data. The binding must be set before createValidator runs, because
 * the validator is built from its edit texts.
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
import com.brideto.databinding.FragmentRegistrationDetailsBinding
import com.brideto.home.hideKeyboard
import com.brideto.validators.EditTextValidator

class PersonalDetailsFragment : Fragment() {

    private val activityViewModel: CreateAccountViewModel by activityViewModels()

    private lateinit var binding: FragmentRegistrationDetailsBinding

    private lateinit var validator: EditTextValidator

    // Name fields accept letters, accented letters and common name punctuation
    private fun createValidator(): EditTextValidator =
        EditTextValidator(resources).apply {
            // The pattern ends in a * quantifier, so on its own it also matches an empty string.
            addRequiredRegexField(binding.firstNameEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$")
            // The prefix uses the same pattern but is registered as optional.
            addOptionalRegexField(binding.prefixEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$")
            addRequiredRegexField(binding.lastNameEditText, "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is held locally and is stored in the field only once its click listener is
        // attached.
        val binding = FragmentRegistrationDetailsBinding.inflate(inflater, container, false)
        binding.nextButton.setOnClickListener {
            validateAndSubmit()
        }

        this.binding = binding
        // This must follow the field assignment above, since createValidator reads binding.
        validator = createValidator()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the Next menu item does not
        // appear.
        setHasOptionsMenu(true)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleState never touches a stale binding.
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

        // This always returns super's result, even when the Next item was handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun validateAndSubmit() {
        if (validator.fieldsAreValid()) {
            hideKeyboard()
            // The raw editable text is passed, and gender is reduced to whether the male button is
            // checked.
            activityViewModel.submitPersonalDetails(
                binding.firstNameEditText.text,
                binding.prefixEditText.text,
                binding.lastNameEditText.text,
                binding.maleRadioButton.isChecked
            )
        } else {
            Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG).show()
        }
    }

    private fun handleState(state: CreateAccountViewModel.State) {
        // Only Loaded is handled, and every other state is ignored.
        when (state) {
            is CreateAccountViewModel.State.Loaded -> {
                // Null values become empty text, so each Loaded emission overwrites whatever the
                // user typed.
                binding.firstNameEditText.setText(state.info.registrationData.firstName ?: "")
                binding.prefixEditText.setText(state.info.registrationData.prefix ?: "")
                binding.lastNameEditText.setText(state.info.registrationData.lastName ?: "")

                // Any gender other than "M" or "F", including null, leaves both buttons unchecked.
                binding.maleRadioButton.isChecked = state.info.registrationData.gender == "M"
                binding.femaleRadioButton.isChecked = state.info.registrationData.gender == "F"
            }
        }
    }
}

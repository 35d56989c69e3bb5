/*
 * Runs the registration step where the user enters a username, a password twice, an account type
 * and opt-ins, and checks these fields locally before handing them to the activity-scoped
 * CreateAccountViewModel. onCreateView binds the views and then builds the validator from them.
 * onViewCreated subscribes to the view model: state refills the form and status reports errors.
 * Password edits update a strength bar, and losing focus on a valid username asks the view model
 * to check the email. The Next button and the menu item both go through validateAndSubmit.
 */
package com.brideto.creataccount

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.brideto.R
import com.brideto.createaccount.extensions.setLinks
import com.brideto.databinding.FragmentRegistrationTypeBinding
import com.brideto.home.hideKeyboard
import com.brideto.providers.ZxcvbnPasswordStrengthProvider
import com.brideto.ui.FormTextInputLayout
import com.brideto.validators.EditTextValidator

class AccountTypeFragment : Fragment() {

    private lateinit var binding: FragmentRegistrationTypeBinding

    private val activityViewModel: CreateAccountViewModel by activityViewModels()

    /**
     * Built in onCreateView after binding is set, so each new view gets a validator for its own
     * fields; touching it earlier would throw on the unset lateinit.
     */
    private lateinit var validator: EditTextValidator

    /**
     * Reads binding, so it must run only after binding is assigned. The username is required and
     * may hold only letters, digits, underscore, dot, hyphen and @. Each password field is
     * required and must be 5 to 30 characters long. Two uniqueness rules compare the first
     * password with the username, and the second password must match the first.
     */
    private fun createValidator(): EditTextValidator {
        return EditTextValidator(resources).apply {

            addRequiredRegexField(binding.usernameEditText, "[0-9a-zA-Z_\\.\\-@]+")
            addRequiredField(binding.passwordFirstEditText)
            addMinMaxField(binding.passwordFirstEditText, 5, 30)
            addUniqueField(binding.passwordFirstEditText, binding.usernameEditText)
            addUniqueReverseField(binding.passwordFirstEditText, binding.usernameEditText)
            addRequiredField(binding.passwordSecondEditText)
            addMinMaxField(binding.passwordSecondEditText, 5, 30)
            addMatchField(binding.passwordSecondEditText, binding.passwordFirstEditText)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Listeners are attached on the fresh binding, and binding is stored before
        // createValidator runs because the validator reads the stored binding's fields.
        return FragmentRegistrationTypeBinding.inflate(inflater, container, false).apply {
            nextButton.setOnClickListener { validateAndSubmit() }
            accountExistsTextView.setOnClickListener { activityViewModel.exit() }
            // Radio button clicks send the account type to the view model at once, while submit
            // sends it again from businessRadioButton.
            consumerRadioButton.setOnClickListener {
                activityViewModel.updateAccountType(false)
            }
            businessRadioButton.setOnClickListener {
                activityViewModel.updateAccountType(true)
            }
            usernameEditText.listener = emailListener
            passwordFirstEditText.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = updatePasswordStrength(s.toString())
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            binding = this
            validator = createValidator()
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the fragment's menu is not added, and the menu_next path to
        // validateAndSubmit is lost.
        setHasOptionsMenu(true)

        binding.termsCheckBox.setLinks(
            R.string.registration_terms_link_click_1 to "https://www.shop-site.example/nl/terms",
            R.string.registration_terms_link_click_2 to "https://www.shop-site.example/nl/news/index/3842"
        )

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a recreated view subscribes again without leaving the old one attached.
        with(activityViewModel) {
            status.observe(viewLifecycleOwner, ::handleStatus)
            state.observe(viewLifecycleOwner, ::handleState)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_registration, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The item is handled here, yet the result is still left to super rather than
            // returning true.
            R.id.menu_next -> validateAndSubmit()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The terms checkbox is checked first, so with terms unaccepted the fields are never
     * validated. Data is submitted only when both checks pass, and only the first password is
     * sent.
     */
    private fun validateAndSubmit() {
        when {
            !binding.termsCheckBox.isChecked -> {
                Toast.makeText(context, R.string.registration_terms_accept, Toast.LENGTH_LONG)
                    .show()
            }
            validator.fieldsAreValid() -> {
                hideKeyboard()
                activityViewModel.submitAccountType(
                    binding.usernameEditText.text,
                    binding.passwordFirstEditText.text,
                    binding.businessRadioButton.isChecked,
                    binding.mailCheckBox.isChecked
                )
            }
            else -> {
                Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun updatePasswordStrength(password: String) {
        val bar = binding.passwordStrengthProgressBar
        val text = binding.passwordStrengthTextView

        // Blank input, including whitespace only, resets the bar to 0 in light gray and hides the
        // label, skipping the strength provider.
        if (password.isBlank()) {
            bar.progress = 0
            bar.progressDrawable.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_gray
                ), PorterDuff.Mode.SRC_IN
            )
            text.visibility = View.GONE
            return
        }

        val passwordStrength = ZxcvbnPasswordStrengthProvider().getPasswordStrength(password)
        val color = ContextCompat.getColor(requireContext(), passwordStrength.color)
        // Scales the factor by 100 and truncates it to an int: a factor of 0.75 gives 75, and
        // 0.999 gives 99.
        val progress = (passwordStrength.factor * 100).toInt()

        // The animated setProgress overload exists only from API 24 (N); older devices set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bar.setProgress(progress, true)
        } else {
            bar.progress = progress
        }
        bar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        text.setText(passwordStrength.description)
        text.setTextColor(color)
        text.visibility = View.VISIBLE
    }

    /**
     * Only Loaded is acted on; any other state leaves the form as it is. A null email or password
     * becomes an empty string, and the strength bar is recomputed for the restored password.
     */
    private fun handleState(state: CreateAccountViewModel.State) {
        if (state is CreateAccountViewModel.State.Loaded) {
            with(binding) {
                usernameEditText.text = state.info.registrationData.email ?: ""
                passwordFirstEditText.text = state.info.registrationData.password ?: ""
                passwordSecondEditText.text = state.info.registrationData.password ?: ""
                updatePasswordStrength(state.info.registrationData.password ?: "")
                mailCheckBox.isChecked = state.info.registrationData.mailingsReceived
                termsCheckBox.isChecked = state.info.termsAgreed
                consumerRadioButton.isChecked = state.info.registrationData.businessUser.not()
                businessRadioButton.isChecked = state.info.registrationData.businessUser
            }
        }
    }

    /**
     * A ValidationError is shown as the username field's error and an OtherError as a toast. Any
     * other status is ignored here.
     */
    private fun handleStatus(status: CreateAccountViewModel.Status) {
        when (status) {
            is CreateAccountViewModel.Status.ValidationError ->
                binding.usernameEditText.error = status.message.getString(resources)
            is CreateAccountViewModel.Status.OtherError ->
                Toast.makeText(context, status.message.getString(resources), Toast.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * Only focus loss does anything: if the field reports itself valid, its text goes to the view
     * model for an email check. Text changes and focus gain are ignored.
     */
    private val emailListener = object : FormTextInputLayout.Listener {
        override fun onTextChanged(input: FormTextInputLayout, isValid: Boolean) {
        }

        override fun onFocusGained(input: FormTextInputLayout) {
        }

        override fun onFocusLost(input: FormTextInputLayout, isValid: Boolean) {
            if (isValid) activityViewModel.validateEmail(input.text)
        }
    }
}

/*
 * Shows an email form that asks the shared login view model to recover either a password or a
 * username, chosen by the "reset_password" argument. The field is prefilled from the view model's
 * email. Tapping the button or pressing the keyboard's Go action validates it and submits only
 * when valid; otherwise a long toast asks for the required fields.
 */
package com.brideto.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.databinding.FragmentRecoverCredentialsBinding
import com.brideto.home.hideKeyboard
import com.brideto.home.trackScreen
import com.brideto.snowplow.ScreenView
import com.brideto.validators.EditTextValidator

class RecoverCredentialsFragment : Fragment() {
    private lateinit var binding: FragmentRecoverCredentialsBinding
    private val activityViewModel: LoginViewModel by activityViewModels()

    private val validator: EditTextValidator by lazy {
        EditTextValidator(resources).apply {
            addRequiredRegexField(binding.emailField, ".+\\@.+\\..+")
            addRequiredField(binding.emailField)
        }
    }

    /**
     * Missing arguments and a missing key both mean the password-reset context.
     */
    private val isResetPasswordContext: Boolean
        get() = arguments?.getBoolean("reset_password", true) ?: true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecoverCredentialsBinding.inflate(inflater, container, false)

        binding.emailEditText.setOnEditorActionListener { _: TextView, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                validateAndSubmit()
            }

            // Returning true consumes every editor action, not only Go.
            true
        }

        binding.apply {
            hintText.setText(
                if (isResetPasswordContext) R.string.reset_password_help
                else R.string.reset_username_help
            )

            resetButton.setOnClickListener { validateAndSubmit() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emailField.run {
            text = activityViewModel.email ?: ""
            requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()

        // Recorded as the reset-password screen in both contexts.
        trackScreen(ScreenView.RESET_PASSWORD)
    }

    private fun validateAndSubmit() {
        if (validator.fieldsAreValid()) {
            hideKeyboard()

            if (isResetPasswordContext) {
                activityViewModel.recoverPassword(binding.emailField.text)
            } else {
                activityViewModel.recoverUsername(binding.emailField.text)
            }
        } else {
            Toast.makeText(
                context,
                R.string.registration_required_fields,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

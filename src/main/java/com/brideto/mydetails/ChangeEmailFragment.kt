/*
 * Lets the user enter a new e-mail address and drives the change through ChangeEmailController. A
 * required check and a regex check run on submit, then the controller is called while a loading
 * view is shown. The controller answers through the listener, and each callback updates the
 * loading view, progress bar, confirmation text and submit button. The submit button also serves
 * as a resend button with a countdown. On completion the fragment shows a success message,
 * refreshes the shared profile and pops itself off the back stack.
 */
package com.brideto.mydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.brideto.R
import com.brideto.databinding.FragmentChangeEmailBinding
import com.brideto.factory.HandlerFactory
import com.brideto.helpers.DelayedHandlerImpl
import com.brideto.home.hideKeyboard
import com.brideto.home.showMessage
import com.brideto.home.trackScreen
import com.brideto.managers.MessageManager
import com.brideto.network.APIError
import com.brideto.snowplow.ScreenView
import com.brideto.validators.MaterialRegexpValidator
import com.brideto.validators.MaterialRequiredValidator
import com.brideto.activities.ChangeEmailController
import com.brideto.mybva.MyBvaViewModel

class ChangeEmailFragment : Fragment() {

    /**
     * Assigned in onCreateView. The listener callbacks read it, so they must not fire before the
     * view is inflated.
     */
    lateinit var binding: FragmentChangeEmailBinding

    /**
     * Scoped to the activity, so the instance is shared with other fragments in the same activity.
     */
    private val activityViewModel: MyBvaViewModel by activityViewModels()

    /**
     * Lazy creation matters because controllerListener is declared below. An eager initialiser
     * would run first and pass null. The controller is built on the first submit.
     */
    private val controller: ChangeEmailController by lazy {
        val controller = ChangeEmailController(
            HandlerFactory.createRegistrationService(),
            HandlerFactory.createUserProfileService(),
            DelayedHandlerImpl(),
            DelayedHandlerImpl(),
            controllerListener
        )
        // Bound to the fragment's lifecycle, not viewLifecycleOwner's.
        controller.bindToLifecycle(lifecycle)
        controller
    }

    private val controllerListener = object : ChangeEmailController.Listener {
        // Submit stays disabled until onResendCountdownUpdated reports zero seconds.
        override fun onVerificationEmailSent() {
            binding.run {
                loadingLayout.loadingView.isVisible = false
                progressBar.isVisible = true
                confirmationTextView.isVisible = true
                submitButton.isEnabled = false
            }
        }

        override fun onEmailValidationError() {
            binding.loadingLayout.loadingView.isVisible = false
            binding.newEmailTextInputLayout.run {
                error = getString(R.string.registration_error_email_invalid)
                requestFocus()
            }
        }

        override fun onEmailInUseError() {
            binding.loadingLayout.loadingView.isVisible = false
            binding.newEmailTextInputLayout.run {
                error = getString(R.string.registration_error_email_in_use)
                requestFocus()
            }
        }

        // Restores the pre-submit state so the user can retry.
        override fun onError(error: APIError) {
            binding.run {
                loadingLayout.loadingView.isVisible = false
                progressBar.isVisible = false
                confirmationTextView.isVisible = false
                submitButton.isEnabled = true
            }
            showMessage(error)
        }

        override fun onResendCountdownUpdated(secondsRemaining: Int) {
            binding.submitButton.run {
                // For example, 30 gives a disabled button labelled with 30, while 0 enables it
                // with the resend label.
                val enable = secondsRemaining == 0
                isEnabled = enable
                text = when (enable) {
                    true -> getString(R.string.registration_sms_code_resend)
                    false -> getString(R.string.registration_sms_code_resend_time, secondsRemaining)
                }
            }
        }

        override fun onEmailChangeCompleted(email: String) {
            showMessage(MessageManager.MessageType.SUCCESS, getString(R.string.change_email_changed_successfully))
            // The refresh goes through the activity-scoped ViewModel, so screens sharing it see
            // the new address.
            activityViewModel.refreshProfile()
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentChangeEmailBinding
            .inflate(inflater, container, false)
            .apply {
                newEmailTextInputLayout.run {
                    addValidator(MaterialRequiredValidator(resources))
                    // Loose e-mail shape check: something@something.something
                    addValidator(MaterialRegexpValidator(
                        resources,
                        ".+\\@.+\\..+"
                    ))
                }
                // Validators run only from onSubmitClick, not while the user is typing.
                submitButton.setOnClickListener {
                    onSubmitClick()
                }
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.newEmailTextInputLayout.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        trackScreen(ScreenView.CHANGE_EMAIL)
    }

    private fun onSubmitClick() {
        hideKeyboard()
        binding.run {
            // Returns before the loading view is shown, so an invalid address never reaches the
            // controller.
            if (!newEmailTextInputLayout.validate()) {
                return
            }
            loadingLayout.loadingView.isVisible = true
            controller.updateEmail(newEmailTextInputLayout.text)
            // Clears the progress bar and confirmation text left by an earlier send.
            progressBar.isVisible = false
            confirmationTextView.isVisible = false
        }
    }
}

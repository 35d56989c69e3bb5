/*
 * Collects a mobile number, asks the view model to send a verification code, then takes the code
 * either typed into the PIN view or read from an SMS through the user consent flow, and passes the
 * confirmed number to the activity-scoped view model. The view model drives the screen through two
 * LiveData streams: state switches layouts and button availability, while status reports
 * completion, errors and assistance requests. The SMS receiver and the PIN listener are attached
 * in onResume and removed in onPause. Each time the code-entry state arrives, a countdown
 * coroutine keeps the send and resend buttons disabled.
 */
package com.brideto.createaccount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.createaccount.api.VerificationApi
import com.brideto.createaccount.repository.CreateAccountRepositoryImpl
import com.brideto.createaccount.view.PinView
import com.brideto.databinding.FragmentRegistrationMobileBinding
import com.brideto.fragments.hideKeyboard
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.mydetails.api.BuyersApi
import com.brideto.ui.setupExcludedCountries
import com.brideto.validators.EditTextValidator
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MobileVerificationFragment : Fragment() {

    private lateinit var binding: FragmentRegistrationMobileBinding

    private val activityViewModel: CompleteProfileViewModel by activityViewModels()
    /**
     * Fragment-scoped and built with the concrete repository and singleton managers, while
     * activityViewModel is shared with the hosting activity and receives the final result.
     */
    private val viewModel: MobileVerificationViewModel by viewModels {
        MobileVerificationViewModelFactory(
            CreateAccountRepositoryImpl(BuyersApi.create(), VerificationApi.create()),
            analyticsManager = AnalyticsManagerImpl,
            remoteConfigManager = RemoteConfigManagerImpl,
        )
    }
    /**
     * Built in onCreateView for each new binding, since it reads binding.
     */
    private lateinit var mobileValidator: EditTextValidator

    /**
     * The regex allows an optional bracketed leading plus with digits, followed by digits,
     * underscores, hyphens, spaces and parentheses. The length is bounded by MIN_MOBILE_DIGITS and
     * MAX_MOBILE_DIGITS.
     */
    private fun createMobileValidator(): EditTextValidator =
        EditTextValidator(resources).apply {
            addRequiredRegexField(binding.mobileEditText, "^(\\(?\\+?[0-9]*\\)?)?[0-9_\\- \\(\\)]*$")
            addMinMaxField(binding.mobileEditText, MIN_MOBILE_DIGITS, MAX_MOBILE_DIGITS)
        }

    /**
     * Holds the most recently launched tick coroutine so cancelCountdown can stop it before a new
     * countdown begins.
     */
    private var countDownJob: Job? = null

    /**
     * Seconds left before resend is allowed; -1 means expired. Only cancelCountdown restores it to
     * COUNTDOWN_SECONDS, and only once it has gone negative.
     */
    @VisibleForTesting
    var timeRemaining = COUNTDOWN_SECONDS

    /**
     * The valid flag is ignored because confirmMobile validates the PIN again itself.
     */
    private val pinListener by lazy {
        object : PinView.Listener {
            override fun onPinEntered(pin: String, valid: Boolean) = confirmMobile()
        }
    }

    /**
     * Lazy because requireActivity only succeeds once the fragment is attached.
     */
    private val smsClient by lazy { SmsRetriever.getClient(requireActivity()) }
    private val smsBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?,
            ) {
                // Reads the consent intent from the broadcast extras and launches it. runCatching
                // discards any exception thrown while reading or launching, so a malformed
                // broadcast does nothing.
                intent?.let {
                    runCatching {
                        it.extras?.let { extras ->
                            val consentIntent = BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                            consentActivityCallback.launch(consentIntent)
                        }
                    }
                }
            }
        }
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created. When the result carries a message, its full text is handed
     * to the PIN view; when it carries none, nothing is written.
     */
    private val consentActivityCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { data ->
                binding.pinView.setText(data)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentRegistrationMobileBinding.inflate(inflater, container, false)
        // Rebuilt here because the validator holds the mobileEditText of this particular binding.
        mobileValidator = createMobileValidator()

        // All three buttons share one submit path; the Initial state decides whether send or skip
        // is visible.
        binding.sendButton.setOnClickListener { validateAndSubmit() }
        binding.skipButton.setOnClickListener { validateAndSubmit() }
        binding.resendButton.setOnClickListener { validateAndSubmit() }
        binding.nextButton.setOnClickListener { confirmMobile() }

        // Without a movement method, the ClickableSpan built in handleState would not receive
        // taps.
        binding.smsCodeTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.countryPicker.setupExcludedCountries()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.status.observe(viewLifecycleOwner) { handleStatus(it) }
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        // Each new view asks for a fresh verification, and the outcome arrives through the two
        // observers registered above.
        viewModel.resetVerification()
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with the unregister in onPause, so the receiver is only live
        // while the fragment is resumed.
        setupSmsListener()
        binding.pinView.listener = pinListener
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(smsBroadcastReceiver)
        // Cleared so that a PIN completed while paused does not submit.
        binding.pinView.listener = null
    }

    /**
     * Reached from the "replace number" link; it also empties the PIN boxes.
     */
    private fun reset() {
        viewModel.resetVerification()
        binding.pinView.clear()
    }

    /**
     * Invalid input shows a toast and sends nothing. Valid input sends the cleaned number, the "+"
     * prefixed code and the picker's country name code.
     */
    private fun validateAndSubmit() {
        if (mobileValidator.fieldsAreValid()) {
            hideKeyboard()
            val phoneNumber = getPhoneNumber()
            val phoneExtension = getPhoneExtension()
            val selectedCountryCode = binding.countryPicker.selectedCountryNameCode
            viewModel.sendVerificationCode(phoneNumber, phoneExtension, selectedCountryCode)
        } else {
            Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Strips leading zeros before removing spaces, so "07700 900123" becomes "7700900123", but "0
     * 0123" becomes "0123" because the space stops dropWhile.
     */
    private fun getPhoneNumber() =
        binding.mobileEditText.text
            .dropWhile { it == '0' }
            .replace(" ", "")
            .toString()

    private fun getPhoneExtension() = binding.countryPicker.selectedCountryCodeWithPlus

    @VisibleForTesting
    internal fun confirmMobile() {
        // On success, any error still shown for a previous wrong code is hidden before the PIN is
        // sent.
        if (binding.pinView.validate()) {
            hideKeyboard()
            binding.pinView.hideError()
            viewModel.verifyMobile(binding.pinView.text)
        } else {
            Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG).show()
        }
    }

    @VisibleForTesting
    internal fun handleState(state: MobileVerificationViewModel.State) {
        when (state) {
            is MobileVerificationViewModel.State.Initial -> {
                // The change listener is detached while the country is set from state, so this
                // programmatic change does not call setCountry back into the view model.
                binding.countryPicker.setOnCountryChangeListener(null)
                binding.countryPicker.setCountryForNameCode(state.country)
                binding.countryPicker.setOnCountryChangeListener {
                    viewModel.setCountry(binding.countryPicker.selectedCountryNameCode)
                }

                binding.enterMobileLayout.visibility = View.VISIBLE
                binding.confirmMobileLayout.visibility = View.GONE
                binding.pinView.clear()
                setButtonsEnabled(true)
                // Exactly one of skip and send is shown, chosen by canSkip.
                binding.skipButton.visibility = if (state.canSkip) View.VISIBLE else View.GONE
                binding.sendButton.visibility = if (state.canSkip) View.GONE else View.VISIBLE
            }
            is MobileVerificationViewModel.State.AwaitingInput -> {
                // Already shown when a checked code brings this state back.
                val pinShown = binding.confirmMobileLayout.visibility == View.VISIBLE
                setButtonsEnabled(true)
                // Runs on every AwaitingInput emission, including the one that follows a wrong
                // code, so consent is requested and the countdown is restarted each time.
                startCountdown()
                startSmsListening()
                binding.enterMobileLayout.visibility = View.GONE
                binding.confirmMobileLayout.visibility = View.VISIBLE

                binding.smsCodeTextView.text =
                    SpannableStringBuilder().apply {
                        append(getString(R.string.verify_phone_confirm_mobile))

                        // The bold span covers the newline, the number without spaces and the
                        // trailing space. With a 20-character prompt and mobile "+44 7700", the
                        // appended text is nine characters long, so the span runs from 20 to 29.
                        val boldStart = length
                        append("\n${state.mobile.replace(" ", "")} ")
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            boldStart,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                        )

                        // Only the replace-number text is clickable, and tapping it calls reset.
                        val clickStart = length
                        append(getString(R.string.verify_phone_replace_number))
                        setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) = reset()
                            },
                            clickStart,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }

                binding.requestAssistanceTextView.text =
                    SpannableStringBuilder().apply {
                        append(getString(R.string.verify_phone_request_assistance_title))
                        append(" ")
                        val underlineStart = length
                        append(getString(R.string.verify_phone_request_assistance))
                        setSpan(UnderlineSpan(), underlineStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                binding.requestAssistanceTextView.setOnClickListener {
                    val message = getString(R.string.verify_phone_request_assistance)
                    // Uses the number currently in the edit text, not state.mobile.
                    viewModel.requestAssistance(message, getPhoneNumber(), getPhoneExtension())
                }

                // The PIN view has only just been made visible, so focus is requested after its
                // next layout. Not after a wrong code: focusing the first box would wipe the PIN
                // and the error shown for it.
                if (!pinShown) binding.pinView.doOnNextLayout {
                    binding.pinView.requestFocus()
                }
            }
            // Disables all four buttons while a request is in flight.
            MobileVerificationViewModel.State.Loading -> setButtonsEnabled(false)
        }
    }

    @VisibleForTesting
    internal fun handleStatus(status: MobileVerificationViewModel.Status) {
        when (status) {
            is MobileVerificationViewModel.Status.Complete ->
                activityViewModel.submitMobileVerification(status.number, status.confirmationId)
            is MobileVerificationViewModel.Status.ValidationError ->
                when (viewModel.state.value) {
                    is MobileVerificationViewModel.State.Initial -> {
                        binding.mobileEditText.error = status.message.getString(resources)
                    }
                    is MobileVerificationViewModel.State.AwaitingInput ->
                        binding.pinView.showError(status.message)
                    else -> {} // No-op.
                }
            is MobileVerificationViewModel.Status.OtherError ->
                Toast.makeText(context, status.message.getString(resources), Toast.LENGTH_LONG).show()
            MobileVerificationViewModel.Status.AssistanceRequested ->
                activityViewModel.showAssistanceRequested()
        }
    }

    /**
     * Sets all four buttons together; in AwaitingInput, startCountdown runs right afterwards and
     * disables send and resend again while the countdown lasts.
     */
    private fun setButtonsEnabled(enable: Boolean) {
        with(binding) {
            resendButton.isEnabled = enable
            sendButton.isEnabled = enable
            nextButton.isEnabled = enable
            skipButton.isEnabled = enable
        }
    }

    private fun startCountdown() {
        // Cancelling first keeps two tick chains from decrementing timeRemaining at the same time.
        cancelCountdown()
        updateCountdown()
    }

    @VisibleForTesting
    internal fun updateCountdown() {
        // Expired branch: both buttons are re-enabled and their labels lose the seconds suffix.
        if (timeRemaining < 0) {
            with(binding.resendButton) {
                isEnabled = true
                text = getString(R.string.verify_phone_resend_code)
            }
            with(binding.sendButton) {
                isEnabled = true
                text = getString(R.string.verify_phone_send_code)
            }
        } else {
            with(binding.resendButton) {
                isEnabled = false
                text = "${getString(R.string.verify_phone_resend_code)} ($timeRemaining)"
            }
            with(binding.sendButton) {
                isEnabled = false
                text = "${getString(R.string.verify_phone_send_code)} ($timeRemaining)"
            }
            // Each tick launches the next job: it waits one second, decrements, and calls
            // updateCountdown again. Starting from 30, the labels go "(30)" down to "(0)", then
            // the tick that reaches -1 enables the buttons, about 31 seconds after the start.
            countDownJob =
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        // Tick once per second until the countdown runs out.
                        delay(1_000L)
                        timeRemaining--
                        updateCountdown()
                    }
                }
        }
    }

    private fun cancelCountdown() {
        countDownJob?.cancel()
        // A restart while the count is still running keeps the current value, so a countdown at 12
        // continues from 12 rather than 30.
        if (timeRemaining < 0) {
            timeRemaining = COUNTDOWN_SECONDS
        }
    }

    private fun setupSmsListener() {
        activity?.let {
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Exported with SmsRetriever.SEND_PERMISSION, so only a sender holding that permission
            // can deliver the consent broadcast from outside the app.
            ContextCompat.registerReceiver(
                it,
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
    }

    private fun startSmsListening() {
        // A null sender sets no sender filter on the message to wait for.
        smsClient.startSmsUserConsent(null)
    }

    companion object {
        /**
         * Seconds the resend buttons stay disabled after a code is requested.
         */
        const val COUNTDOWN_SECONDS = 30
        /**
         * Length bounds passed to the mobile number validator.
         */
        const val MIN_MOBILE_DIGITS = 6
        const val MAX_MOBILE_DIGITS = 30
    }
}

/*
 * Runs the two-step mobile check of account creation: the user enters a number and country, asks
 * the shared activity view model for a code, then types or auto-fills the received PIN. The view
 * model's state LiveData decides which of the two layouts is shown, and its status LiveData
 * decides where errors appear. While the code is awaited, a coroutine countdown locks both send
 * buttons, and the SMS User Consent flow can fill the PIN. The SMS receiver and the PIN listener
 * are attached in onResume and detached in onPause, so they only act while the fragment is
 * resumed.
 */
package com.brideto.creataccount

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
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brideto.R
import com.brideto.creataccount.CreateAccountViewModel.PhoneValidationState
import com.brideto.creataccount.CreateAccountViewModel.Status
import com.brideto.creataccount.view.PinView
import com.brideto.databinding.FragmentRegistrationMobileBinding
import com.brideto.home.hideKeyboard
import com.brideto.validators.EditTextValidator
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MobileVerificationFragment : Fragment() {

    private val activityViewModel: CreateAccountViewModel by activityViewModels()

    /**
     * Seconds left before resending is allowed. It carries over between countdowns and is reset to
     * COUNTDOWN_SECONDS only by cancelCountdown once it has gone below zero, so a restart at 30
     * resumes from 30.
     */
    private var timeRemaining = COUNTDOWN_SECONDS
    /**
     * Coroutine of the current countdown tick; each tick replaces it with the next one.
     */
    private var resendJob: Job? = null

    private lateinit var binding: FragmentRegistrationMobileBinding

    /**
     * Lazy because binding is lateinit and only exists after onCreateView. The field must match
     * the phone pattern and be 9 to 30 characters long.
     */
    private val mobileValidator by lazy {
        EditTextValidator(resources).apply {
            addRequiredRegexField(binding.mobileEditText, "^(\\(?\\+?[0-9]*\\)?)?[0-9_\\- \\(\\)]*$")
            addMinMaxField(binding.mobileEditText, 9, 30)
        }
    }

    /**
     * Confirms only when PinView reports a valid PIN; an invalid entry just hides the keyboard.
     */
    private val pinListener by lazy {
        object : PinView.Listener {
            override fun onPinEntered(pin: String, valid: Boolean) {
                hideKeyboard()

                if (valid) {
                    confirmMobile()
                }
            }
        }
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached.
     */
    private val smsClient by lazy {
        SmsRetriever.getClient(requireActivity())
    }

    // Launches the SMS user consent screen delivered by the SMS retriever broadcast
    private val smsBroadcastReceiver = object : BroadcastReceiver() {

        // Any exception from reading or launching the consent intent is caught and dropped, so a
        // bad broadcast is ignored.
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                runCatching {
                    val consentIntent = intent.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    consentActivityCallback.launch(consentIntent)
                }
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. On consent, the full SMS text is handed to the PIN
     * view; when no data comes back, nothing changes.
     */
    private val consentActivityCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { data ->
            data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { binding.pinView.setText(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentRegistrationMobileBinding.inflate(inflater, container, false)
        .apply {
            // Send and resend both re-validate the number and request a fresh code.
            sendButton.setOnClickListener { validateAndSubmit() }
            resendButton.setOnClickListener { validateAndSubmit() }
            nextButton.setOnClickListener { confirmMobile() }
            // Needed so the ClickableSpan added in handleState receives taps.
            smsCodeTextView.movementMethod = LinkMovementMethod.getInstance()
        }
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        activityViewModel.run {
            // Bound to the view lifecycle so the callbacks never touch a destroyed binding.
            status.observe(viewLifecycleOwner, ::handleStatus)
            state.observe(viewLifecycleOwner, ::handleState)
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered with SmsRetriever.SEND_PERMISSION, so only senders holding that permission
        // can deliver the broadcast.
        setupSmsListener()
        binding.pinView.setListener(pinListener)
    }

    override fun onPause() {
        super.onPause()

        activity?.unregisterReceiver(smsBroadcastReceiver)
        binding.pinView.setListener(null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_registration, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_next) {
            proceed()
        }

        // The next item still falls through to super, so its return value decides whether the
        // event counts as consumed.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lets the user return from PIN entry to change the number; the entered PIN is cleared with
     * it.
     */
    private fun reset() {
        activityViewModel.resetVerification()
        binding.pinView.clear()
    }

    private fun validateAndSubmit() {
        // On success, leading zeros are dropped, so "0412 345" is sent as "412 345" together with
        // the picker's name code and "+" dial code.
        if (mobileValidator.fieldsAreValid()) {
            hideKeyboard()

            // Leading zeros are dropped from the entered number
            activityViewModel.sendVerificationCode(
                binding.mobileEditText.text
                    .toString()
                    .dropWhile { it == '0' },
                binding.countryPicker.selectedCountryNameCode,
                binding.countryPicker.selectedCountryCodeWithPlus
            )
        } else {
            Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Internal, so it is callable from within the module; it clears any old PIN error before
     * verifying.
     */
    internal fun confirmMobile() {
        if (binding.pinView.validate()) {
            hideKeyboard()

            binding.pinView.hideError()
            activityViewModel.verifyMobile(binding.pinView.text)
        } else {
            Toast.makeText(context, R.string.registration_required_fields, Toast.LENGTH_LONG).show()
        }
    }

    private fun proceed() {
        // The toolbar action follows the current phase: it sends a code before one was requested
        // and confirms the PIN afterward. It does nothing while loading.
        when (val state = activityViewModel.state.value) {
            is CreateAccountViewModel.State.Loaded -> {
                when (state.info.phoneValidation) {
                    PhoneValidationState.Initial -> validateAndSubmit()
                    is PhoneValidationState.AwaitingInput -> confirmMobile()
                }
            }

            CreateAccountViewModel.State.Loading -> {
            }
        }
    }

    private fun handleState(state: CreateAccountViewModel.State) {
        when (state) {
            is CreateAccountViewModel.State.Loaded -> {
                when (state.info.phoneValidation) {
                    PhoneValidationState.Initial -> {
                        binding.run {
                            enterMobileLayout.visibility = View.VISIBLE
                            confirmMobileLayout.visibility = View.GONE
                        }
                    }

                    is PhoneValidationState.AwaitingInput -> {
                        // Every AwaitingInput emission restarts the countdown and a new consent
                        // request.
                        startCountdown()
                        startSmsListening()

                        binding.run {
                            enterMobileLayout.visibility = View.GONE
                            confirmMobileLayout.visibility = View.VISIBLE

                            // Kotlin evaluates arguments left to right, so each span starts at the
                            // length read before its append and ends at the length after. With 20
                            // base characters and phone "+15551234", the bold run covers 20 to 31,
                            // which is the newline, 9 digits and a space.
                            smsCodeTextView.text = SpannableStringBuilder()
                                .append(getString(R.string.account_confirm_mobile))
                                .apply {
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        length,
                                        append("\n${state.info.registrationData.daytimePhone} ").length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )

                                    // Tapping the replace-number text calls reset.
                                    setSpan(
                                        object : ClickableSpan() {
                                            override fun onClick(widget: View) {
                                                reset()
                                            }
                                        },
                                        length,
                                        append(getString(R.string.account_replace_mobile)).length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }

                            // Puts the stored SMS code back into the PIN view, e.g. after the view
                            // is recreated.
                            pinView.restoreText(state.info.registrationData.smsCode)
                        }
                    }
                }

                binding.run {
                    // Runs in both phases: it selects the stored country and shows the number
                    // without its dial code, so "+4412345" with "+44" displays "12345".
                    countryPicker.setCountryForNameCode(state.info.mobileCountry)

                    val countryCodeWithPlus = countryPicker.selectedCountryCodeWithPlus
                    mobileEditText.setText(
                        state.info.registrationData.daytimePhone.orEmpty()
                            .replace(countryCodeWithPlus, "")
                    )
                }
            }

            is CreateAccountViewModel.State.Loading -> {}
        }
    }

    /**
     * OtherError becomes a toast. A ValidationError goes to the number field or the PIN view
     * depending on the phase, and is ignored while loading.
     */
    private fun handleStatus(status: Status) {
        when (status) {
            is Status.OtherError -> Toast.makeText(
                context,
                status.message.getString(resources),
                Toast.LENGTH_LONG
            ).show()

            is Status.ValidationError -> when (activityViewModel.state.value) {
                is CreateAccountViewModel.State.Loaded -> {
                    when ((activityViewModel.state.value as CreateAccountViewModel.State.Loaded).info.phoneValidation) {
                        PhoneValidationState.Initial -> {
                            binding.mobileEditText.error = status.message.getString(resources)
                        }

                        is PhoneValidationState.AwaitingInput -> {
                            binding.pinView.showError(status.message)
                        }
                    }
                }

                CreateAccountViewModel.State.Loading -> {}
            }
        }
    }

    /**
     * Cancelling first keeps only one tick chain alive, so a restart cannot make the counter drop
     * twice per second.
     */
    private fun startCountdown() {
        cancelCountdown()
        updateCountdown()
    }

    /**
     * Each tick shows the remaining seconds on both disabled buttons, decrements, waits one second
     * and recurses. Starting at 60 it shows 60 down to 0, then re-enables both buttons.
     * launchWhenCreated suspends the tick while the lifecycle is below CREATED.
     */
    private fun updateCountdown() {
        if (timeRemaining < 0) {
            binding.resendButton.run {
                isEnabled = true
                text = getString(R.string.account_resend_code)
            }

            binding.sendButton.run {
                isEnabled = true
                text = getString(R.string.account_send_code)
            }
        } else {
            resendJob = lifecycleScope.launchWhenCreated {
                binding.resendButton.run {
                    isEnabled = false
                    text = getString(
                        R.string.account_resend_code_format,
                        timeRemaining
                    )
                }

                binding.sendButton.run {
                    isEnabled = false
                    text = getString(
                        R.string.account_send_code_format,
                        timeRemaining
                    )
                }

                --timeRemaining

                delay(1000)

                updateCountdown()
            }
        }
    }

    /**
     * Resets the counter only when the last countdown finished; an interrupted one keeps its
     * remaining time.
     */
    private fun cancelCountdown() {
        resendJob?.cancel()

        if (timeRemaining < 0) {
            timeRemaining = COUNTDOWN_SECONDS
        }
    }

    /**
     * A null scheduler handler runs onReceive on the main thread.
     */
    private fun setupSmsListener() {
        activity?.registerReceiver(
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    private fun startSmsListening() {
        // A null sender means the consent prompt may match an SMS from any number.
        smsClient.startSmsUserConsent(null)
    }

    companion object {
        /**
         * Length of the resend lockout, in seconds.
         */
        const val COUNTDOWN_SECONDS = 60
    }
}

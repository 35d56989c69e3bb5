/*
 * Runs the phone-number step of account creation: it checks a remote-config country list to decide
 * whether an SMS code is needed, then requests and checks that code through the repository. Output
 * goes through two channels: `state` holds the current screen phase (Initial, Loading,
 * AwaitingInput), and `status` carries one-off outcomes such as completion, errors or an
 * assistance request. verifyMobile needs sendVerificationCode to have first put an AwaitingInput
 * state in place, because it reads the registration and number from it. Each outcome also logs a
 * named analytics event.
 */
package com.brideto.createaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.BasicEvent
import com.brideto.createaccount.model.ConfirmationResult
import com.brideto.createaccount.model.VerificationRegistered
import com.brideto.createaccount.repository.CreateAccountRepository
import com.brideto.createaccount.repository.CreateAccountRepository.CheckSmsCodeResult
import com.brideto.managers.RemoteConfigManager
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import java.util.Locale
import kotlinx.coroutines.launch

class MobileVerificationViewModel(
    private val repository: CreateAccountRepository,
    private val analyticsManager: AnalyticsManager,
    private val remoteConfigManager: RemoteConfigManager,
) : ViewModel() {
    /**
     * Taken from the device locale, falling back to "nl" when the locale has no country.
     */
    private var country = Locale.getDefault().country.ifEmpty { "nl" }

    /**
     * Read again on every access, so a remote-config change applies on the next call; entries are
     * split on commas only and must match the country string exactly.
     */
    private val smsCountries: List<String>
        get() =
            remoteConfigManager
                .getString("ff_sms_confirmation_countries")
                .split(",")

    /**
     * Placeholder with an empty country and canSkip false until resetVerification or setCountry
     * runs.
     */
    val state =
        MutableLiveData<State>(
            State.Initial(
                country = "",
                canSkip = false,
            ),
        )

    val status = LiveEvent<Status>()

    fun resetVerification() {
        // Verification can be skipped for countries without SMS confirmation
        val canSkip = !smsCountries.contains(country)
        // Example: with the list "NL,BE" and country "DE", canSkip is true.
        state.value = State.Initial(country, canSkip)
    }

    fun setCountry(country: String) {
        this.country = country
        resetVerification()
    }

    fun sendVerificationCode(
        mobile: String,
        extension: String,
        country: String,
    ) {
        // The number is sent as extension, space, mobile, e.g. "+31" and "612345678" give "+31
        // 612345678".
        this.country = country
        if (smsCountries.contains(country)) {
            // Set on the calling thread before the request starts.
            state.value = State.Loading
            viewModelScope.launch {
                try {
                    val registered = repository.sendSmsCode("$extension $mobile")
                    // Keeps the registration and formatted number, which verifyMobile reads back
                    // from this state.
                    state.value = State.AwaitingInput(registered, "$extension $mobile")
                    logEvent("registration_code_requested")
                } catch (throwable: Throwable) {
                    handleError(throwable)
                    // After the error is posted, the screen returns to Initial for the current
                    // country.
                    resetVerification()
                    logEvent("registration_code_request_error")
                }
            }
        } else {
            // Countries not on the list complete at once with an empty confirmationId and no
            // repository call.
            status.postValue(
                Status.Complete(
                    number = "$extension $mobile",
                    confirmationId = "",
                ),
            )
        }
    }

    fun verifyMobile(smsCode: String) {
        // Throws IllegalStateException when no code is pending, for example while Loading or after
        // a reset.
        val awaitingInput =
            (state.value as? State.AwaitingInput)
                ?: error("Cannot submit SMS code verification unless SMS code has been sent")
        // awaitingInput was captured before this, so each branch below can restore it.
        state.value = State.Loading
        viewModelScope.launch {
            val result = repository.checkSmsCode(awaitingInput.mobile, smsCode, awaitingInput.verification)
            when (result) {
                is CheckSmsCodeResult.ConfirmationFailureLimit -> {
                    status.postValue(
                        Status.ValidationError(
                            Text.Resource(R.string.verify_phone_sms_code_limit),
                        ),
                    )
                    // Restoring the pending state lets the user try again with the same
                    // registration.
                    state.value = awaitingInput
                    logEvent("registration_code_submit_rate_limit")
                }
                is CheckSmsCodeResult.OtherError -> {
                    handleError(result.throwable)
                    state.value = awaitingInput
                    logEvent("registration_code_submit_error")
                }
                is CheckSmsCodeResult.Registered ->
                    when (result.verification.result) {
                        ConfirmationResult.Result.OTP_INVALID -> {
                            // With no tries left the flow restarts at Initial, so a new code must
                            // be requested; with, say, 2 tries left the pending state stays.
                            if (result.verification.availableTries == 0) {
                                resetVerification()
                                status.postValue(
                                    Status.ValidationError(
                                        Text.Resource(R.string.verify_phone_sms_code_limit),
                                    ),
                                )
                            } else {
                                state.value = awaitingInput
                                status.postValue(
                                    Status.ValidationError(
                                        message = Text.Resource(R.string.verify_phone_sms_code_invalid),
                                    ),
                                )
                            }
                            logEvent("registration_code_submit_wrongcode")
                        }
                        ConfirmationResult.Result.VERIFIED -> {
                            // State goes back to AwaitingInput while the Complete status carries
                            // the confirmation ID.
                            state.value = awaitingInput
                            status.postValue(
                                Status.Complete(
                                    number = awaitingInput.mobile,
                                    confirmationId = result.verification.confirmationId,
                                ),
                            )
                            logEvent("registration_code_submitted")
                        }
                    }
            }
        }
    }

    fun requestAssistance(
        subject: String,
        mobile: String,
        extension: String,
    ) {
        // Leaves state unchanged and reports only through status, so it can run in any phase.
        viewModelScope.launch {
            try {
                repository.createPhoneVerificationTicket(subject, "$extension $mobile", "TWK")
                status.postValue(
                    Status.AssistanceRequested,
                )
                logEvent("registration_assistance_requested")
            } catch (it: Throwable) {
                handleError(it)
                logEvent("registration_assistance_request_error")
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // Uses "Unknown Error" when the throwable has no localized message.
        status.postValue(
            Status.OtherError(Text.Raw(throwable.localizedMessage ?: "Unknown Error")),
        )
    }

    private fun logEvent(name: String) {
        analyticsManager.logEvent(BasicEvent(name))
    }

    /**
     * Persistent screen phase, replayed to new observers, unlike the one-shot Status events.
     */
    sealed interface State {
        data class AwaitingInput(val verification: VerificationRegistered, val mobile: String) : State

        data class Initial(
            val country: String,
            val canSkip: Boolean,
        ) : State

        data object Loading : State
    }

    /**
     * One-off outcomes posted to `status`; each is delivered once rather than replayed.
     */
    sealed interface Status {
        data class Complete(
            val number: String,
            val confirmationId: String,
        ) : Status

        data class ValidationError(val message: Text) : Status

        data class OtherError(val message: Text) : Status

        data object AssistanceRequested : Status
    }
}

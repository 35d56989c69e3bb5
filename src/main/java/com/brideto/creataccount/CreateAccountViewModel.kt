/*
 * Runs a multi-step account registration: account type, personal details, SMS phone check, address
 * and, for business users only, business details, then registers the user through the repository.
 * Each step writes into one shared RegistrationState, and network calls run in viewModelScope
 * while state switches between Loading and Loaded. Step progress goes out through navigator, and
 * validation warnings and errors go out as one-shot events through status. Consumers are
 * registered right after the address step. Business users first pass the business-details step.
 * Firebase gets an event at each step, and Facebook and Snowplow get one only after a successful
 * registration.
 */
package com.brideto.creataccount

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.R
import com.brideto.analytics.AnalyticsEvent
import com.brideto.checkout.SingleLiveEvent
import com.brideto.creataccount.model.UserRegistration
import com.brideto.creataccount.model.VatValidation
import com.brideto.createaccount.model.ConfirmationResult
import com.brideto.createaccount.model.VerificationRegistered
import com.brideto.createaccount.repository.CreateAccountRepository
import com.brideto.mydetails.model.BuyerProfileUpdate
import com.brideto.snowplow.CustomEventFactory
import com.brideto.snowplow.SnowplowTracker
import com.brideto.ui.Text
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch

class CreateAccountViewModel(
    private val repository: CreateAccountRepository,
    private val snowplowTracker: SnowplowTracker,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookTracker: AppEventsLogger,
) : ViewModel() {
    /**
     * Every step changes this one instance in place, and each State.Loaded wraps this same object,
     * so observers see an update only when a new Loaded is emitted.
     */
    private var registrationState = RegistrationState()

    val state = MutableLiveData<State>(State.Loaded(registrationState))
    val status = SingleLiveEvent<Status>()
    /**
     * Initial(1, 4) means step 1 of 4, which is the consumer flow. updateAccountType raises the
     * total to 5 for business users.
     */
    val navigator = MutableLiveData<Navigator>(Navigator.Initial(1, 4))

    init {
        firebaseAnalytics.logEvent("registration_start", null)
    }

    fun exit() {
        // If a request is running, state is Loading and the cast gives null, so Done carries a
        // null username.
        val state = this.state.value as? State.Loaded
        this.state.value = State.Done(state?.info?.registrationData?.email)
    }

    // step 1
    fun updateAccountType(businessUser: Boolean) {
        // Business users get an extra business-details step, so the total becomes 5.
        navigator.value = Navigator.Initial(1, if (businessUser) 5 else 4)
    }

    fun submitAccountType(
        email: String,
        password: String,
        businessUser: Boolean,
        mailingsReceived: Boolean,
    ) {
        // These fields are stored before the email check, so they survive the re-entry below.
        registrationState.termsAgreed = true
        registrationState.registrationData.password = password

        registrationState.registrationData.businessUser = businessUser
        registrationState.registrationData.mailingsReceived = mailingsReceived

        // The stored email is set only after a successful check. A new or previously rejected
        // address is validated first, and on success this method calls itself again. The second
        // call sees matching emails and navigates to PERSONAL.
        if (email != registrationState.registrationData.email) {
            // only validate email if necessary
            state.value = State.Loading

            validateEmail(email) { validated ->
                if (validated) {
                    submitAccountType(email, password, businessUser, mailingsReceived)
                } else {
                    // A null email never equals the submitted string, so the next submit checks
                    // the email again even if the text is unchanged.
                    registrationState.registrationData.email = null
                }

                // This runs after the recursive call, so the screen leaves Loading whether or not
                // validation passed.
                state.value = State.Loaded(registrationState)
            }
        } else {
            navigate(NavDestination.PERSONAL)

            firebaseAnalytics.logEvent(
                "registration_account_provided",
                bundleOf(
                    "is_consumer" to !businessUser,
                    "is_business" to businessUser,
                )
            )
            if (mailingsReceived) {
                firebaseAnalytics.logEvent("registration_newsletter_activated", null)
            }
        }
    }

    /**
     * Only Success stores the email. Each known failure posts its own message, and OtherError
     * posts the throwable's message. The callback gets true only for Success, and when no callback
     * is passed only these side effects remain.
     */
    fun validateEmail(email: String, callback: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            val result = repository.checkEmail(email)

            if (result == CreateAccountRepository.CheckEmailResult.Success) {
                registrationState.registrationData.email = email
            } else if (result == CreateAccountRepository.CheckEmailResult.EmailInUseError) {
                status.postValue(
                    Status.ValidationError(
                        Text.Resource(
                            R.string.account_error_email_in_use
                        )
                    )
                )
            } else if (result == CreateAccountRepository.CheckEmailResult.EmailInvalidError) {
                status.postValue(
                    Status.ValidationError(
                        Text.Resource(
                            R.string.account_error_email_invalid
                        )
                    )
                )
            } else if (result is CreateAccountRepository.CheckEmailResult.OtherError) {
                handleError(result.throwable)
            }

            callback?.invoke(result is CreateAccountRepository.CheckEmailResult.Success)
        }
    }

    // step 2
    fun submitPersonalDetails(
        firstName: String,
        prefix: String?,
        lastName: String,
        male: Boolean,
    ) {
        registrationState.registrationData.firstName = firstName
        registrationState.registrationData.prefix = prefix
        registrationState.registrationData.lastName = lastName
        // Gender is stored as the one-letter code "M" or "F".
        registrationState.registrationData.gender = if (male) "M" else "F"

        navigate(NavDestination.VERIFY)

        firebaseAnalytics.logEvent("registration_details_provided", null)
    }

    // step 3
    fun resetVerification() {
        // Going back to Initial makes verifyMobile throw until a new code is sent, and it clears
        // any entered code.
        registrationState.phoneValidation = PhoneValidationState.Initial
        registrationState.registrationData.smsCode = null
        state.value = State.Loaded(registrationState)
    }

    fun sendVerificationCode(mobile: String, countryCode: String, extension: String) {
        // The prefix is joined without a separator, e.g. extension "+31" and mobile "612345678"
        // give "+31612345678".
        val fullMobile = extension + mobile

        registrationState.mobileCountry = countryCode

        // The daytime and mobile phone fields both receive the same joined number.
        registrationState.registrationData.daytimePhone = fullMobile
        registrationState.registrationData.mobilePhone = fullMobile
        state.value = State.Loading

        viewModelScope.launch {
            try {
                val verification = repository.sendSmsCode(fullMobile)
                // The number is kept with its verification, so the code check uses the number the
                // SMS was actually sent to.
                registrationState.phoneValidation =
                    PhoneValidationState.AwaitingInput(verification = verification, mobile = fullMobile)
                state.value = State.Loaded(registrationState)
                firebaseAnalytics.logEvent("registration_code_requested", null)
            } catch (throwable: Throwable) {
                handleError(throwable)
                // On failure no verification exists, so the flow returns to Initial and
                // verifyMobile would throw.
                registrationState.phoneValidation = PhoneValidationState.Initial
                state.value = State.Loaded(registrationState)
                firebaseAnalytics.logEvent("registration_code_request_error", null)
            }
        }
    }

    /**
     * The precondition is that a code has been sent (AwaitingInput); otherwise this throws
     * IllegalStateException. The verification id is stored as the registration token together with
     * the typed code.
     */
    fun verifyMobile(smsCode: String) {
        (registrationState.phoneValidation as? PhoneValidationState.AwaitingInput)?.let { currentPhoneValidationState ->
            registrationState.registrationData.token = currentPhoneValidationState.verification.verificationId
            registrationState.registrationData.smsCode = smsCode
            state.value = State.Loading

            viewModelScope.launch {
                val result = repository.checkSmsCode(
                    currentPhoneValidationState.mobile,
                    smsCode,
                    currentPhoneValidationState.verification,
                )

                // Both conditions must hold. A Registered result that is not VERIFIED falls to the
                // last branch and is shown as a wrong code.
                if (result is CreateAccountRepository.CheckSmsCodeResult.Registered &&
                    result.verification.result == ConfirmationResult.Result.VERIFIED
                ) {
                    navigate(NavDestination.ADDRESS)
                    state.value = State.Loaded(registrationState)
                    firebaseAnalytics.logEvent("registration_code_submitted", null)
                } else if (result is CreateAccountRepository.CheckSmsCodeResult.OtherError) {
                    handleError(result.throwable)
                    state.value = State.Loaded(registrationState)
                    firebaseAnalytics.logEvent("registration_code_submit_error", null)
                } else {
                    // ConfirmationFailureLimit shows the attempt-limit message, and every other
                    // non-success result shows the invalid-code message.
                    status.postValue(
                        Status.ValidationError(
                            Text.Resource(
                                if (result is CreateAccountRepository.CheckSmsCodeResult.ConfirmationFailureLimit) R.string.verify_phone_sms_code_limit
                                else R.string.account_sms_code_invalid
                            )
                        )
                    )
                    state.value = State.Loaded(registrationState)
                    firebaseAnalytics.logEvent("registration_code_submit_wrongcode", null)
                }
            }
        } ?: throw IllegalStateException("Cannot submit SMS code verification unless SMS code has been sent")
    }

    // step 4
    fun submitAddressDetails(
        countryCode: String,
        postalCode: String,
        houseNumber: String,
        houseNumberAddition: String,
        street: String,
        city: String,
    ) {
        // The country code is lowercased, e.g. "NL" becomes "nl", the same form as the "nl"
        // defaults in RegistrationState.
        registrationState.registrationData.countryIsoCode = countryCode.lowercase()
        registrationState.registrationData.postalCode = postalCode
        registrationState.registrationData.houseNumber = houseNumber
        registrationState.registrationData.houseNumberAddition = houseNumberAddition
        registrationState.registrationData.address = street
        registrationState.registrationData.city = city

        // The businessUser flag set in step 1 chooses between the extra business step and
        // registering now.
        if (registrationState.registrationData.businessUser) {
            navigate(NavDestination.BUSINESS)
        } else {
            registerUser()
        }

        // This event is logged as soon as registration starts, before its result is known.
        firebaseAnalytics.logEvent("registration_address_provided", null)
    }

    // steps 2 to 4 as the complete-profile screens give them: the name, the phone and the address
    fun submitProfile(profile: BuyerProfileUpdate) {
        // Name and address are always overwritten, but the phone fields change only when the
        // profile has a mobile number. A missing house-number addition becomes "". Address
        // handling, and with it navigation or registration, goes through submitAddressDetails.
        registrationState.registrationData.firstName = profile.firstName
        registrationState.registrationData.lastName = profile.lastName
        profile.mobileNumber?.let {
            registrationState.registrationData.daytimePhone = it.number
            registrationState.registrationData.mobilePhone = it.number
        }
        with(profile.address) { submitAddressDetails(country, zipCode, houseNumber, houseNumberAddition.orEmpty(), street, city) }
    }

    // (step 5)
    fun validateVat(vatNumber: String) {
        // Clearing first keeps an earlier result from standing in for this number while the check
        // runs. State does not switch to Loading here.
        registrationState.vatValidation = null

        viewModelScope.launch {
            val result = repository.checkVatValid(vatNumber)

            // A number that parses but is not valid is still stored, and it also triggers the
            // invalid-VAT warning.
            if (result is CreateAccountRepository.CheckVatValidResult.Success) {
                registrationState.vatValidation = result.vatValidation

                if (!result.vatValidation.valid) {
                    status.postValue(
                        Status.ValidationError(
                            Text.Resource(
                                R.string.registration_warning_invalid_vat
                            )
                        )
                    )
                }
            } else if (result == CreateAccountRepository.CheckVatValidResult.InvalidVatNumberError) {
                status.postValue(
                    Status.ValidationError(
                        Text.Resource(
                            R.string.registration_warning_invalid_vat
                        )
                    )
                )
            } else if (result is CreateAccountRepository.CheckVatValidResult.OtherError) {
                handleError(result.throwable)
            }
        }
    }

    fun submitBusinessDetails(
        countryCode: String,
        vatNumber: String,
        companyName: String,
        cocNumber: String,
        isInEu: Boolean,
    ) {
        registrationState.businessCountry = countryCode

        registrationState.registrationData.vatNumber = vatNumber
        registrationState.registrationData.companyName = companyName
        // The chamber of commerce number is kept only for EU businesses. Outside the EU it is
        // stored as null.
        registrationState.registrationData.chamberOfCommerceNumber =
            if (!isInEu) null else cocNumber

        registerUser()

        firebaseAnalytics.logEvent(
            "registration_business_provided",
            bundleOf(
                "is_eu" to isInEu,
            )
        )
    }

    /**
     * Sends the collected registrationData in one call. navigate posts its value, so the DONE
     * navigation reaches observers after the Loaded state, which is set synchronously.
     */
    private fun registerUser() {
        state.value = State.Loading

        viewModelScope.launch {
            val result = repository.registerUser(registrationState.registrationData)

            if (result is CreateAccountRepository.RegisterUserResult.Success) {
                facebookTracker.logEvent(AnalyticsEvent.REGISTER.name)
                navigate(NavDestination.DONE)
                state.value = State.Loaded(registrationState)
                snowplowTracker.trackCustomEvent(CustomEventFactory.newRegistration())
                firebaseAnalytics.logEvent("registration_registered", null)
            } else if (result is CreateAccountRepository.RegisterUserResult.Error) {
                handleError(result.throwable)
                state.value = State.Loaded(registrationState)
                firebaseAnalytics.logEvent("registration_register_error", null)
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // If the throwable has no localized message, the fixed text "Unknown Error" is shown.
        status.postValue(Status.OtherError(Text.Raw(throwable.localizedMessage ?: "Unknown Error")))
    }

    private fun navigate(destination: NavDestination) {
        // Progress follows the step numbers used by navigator, with step 1 the account type.
        // BUSINESS and DONE both count as step 5.
        val progress = when (destination) {
            NavDestination.PERSONAL -> 2
            NavDestination.VERIFY -> 3
            NavDestination.ADDRESS -> 4
            NavDestination.BUSINESS,
            NavDestination.DONE,
            -> 5
        }

        // postValue hands the update to the main thread, so it arrives after any synchronous
        // setValue made in the same pass.
        navigator.postValue(Navigator.Navigate(destination, progress))
    }

    /**
     * A data class holding mutable fields. registrationData is a val, but its contents are changed
     * by every step. Both country fields default to "nl".
     */
    data class RegistrationState(
        var termsAgreed: Boolean = false,
        val registrationData: UserRegistration = UserRegistration(),
        var phoneValidation: PhoneValidationState = PhoneValidationState.Initial,
        var mobileCountry: String = "nl",
        var businessCountry: String = "nl",
        var vatValidation: VatValidation? = null,
        @Suppress("unused")
        var isEuBusinessUser: Boolean = true,
    )

    /**
     * Loading covers a running request, and Loaded wraps the shared registration state. Done is
     * set only by exit and carries the email as username.
     */
    sealed class State {
        object Loading : State()
        data class Loaded(val info: RegistrationState) : State()
        data class Done(val username: String?) : State()
    }

    /**
     * ValidationError carries resource text for rejected input. OtherError carries raw throwable
     * text. Both are sent as one-shot events through status.
     */
    sealed class Status {
        data class ValidationError(val message: Text) : Status()
        data class OtherError(val message: Text) : Status()
    }

    /**
     * AwaitingInput keeps the number the code was sent to together with its verification, so the
     * check uses that number even if the form changes later.
     */
    sealed class PhoneValidationState {
        /**
         * No SMS code has been sent, or the last attempt was reset or failed.
         */
        object Initial : PhoneValidationState()

        data class AwaitingInput(
            val verification: VerificationRegistered,
            val mobile: String,
        ) : PhoneValidationState()
    }

    /**
     * The screens after the account-type step, in flow order. BUSINESS appears only for business
     * users.
     */
    enum class NavDestination {
        PERSONAL,
        VERIFY,
        ADDRESS,
        BUSINESS,
        DONE,
    }

    /**
     * Initial sets the first step and the total. Navigate moves to a destination with its progress
     * number from navigate().
     */
    sealed class Navigator {
        data class Initial(
            val progress: Int,
            val total: Int,
        ) : Navigator()

        data class Navigate(
            val destination: NavDestination,
            val progress: Int,
        ) : Navigator()
    }
}

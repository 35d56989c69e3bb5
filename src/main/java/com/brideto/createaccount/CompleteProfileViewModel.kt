/*
 * Walks a signed-in user through completing an account: phone verification, personal details,
 * address, then either direct registration, a save followed by payment verification in the
 * browser, or a hand-off to onAddressSubmitted. Each submit call writes into one shared
 * registrationState, whose profileData is changed in place rather than replaced. Screens observe
 * state for loading, finished or logged-out, status for one-shot browser or error events, and
 * navigator for the current step and its progress. Each successful path ends in completeUserSetup,
 * which refreshes claims and syncs the profile, then finishes or logs the user out if the account
 * is still a guest.
 */
package com.brideto.createaccount

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.BasicEvent
import com.brideto.createaccount.extensions.CINInputVerifier
import com.brideto.createaccount.extensions.CinValidationState
import com.brideto.createaccount.repository.CreateAccountRepository
import com.brideto.events.LoginExpiredEvent
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.home.repository.NewsletterRepository
import com.brideto.managers.RemoteConfigManager
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.mybva.communications.repository.BloomreachRepository
import com.brideto.mydetails.model.BuyerProfileUpdate
import com.brideto.mydetails.model.Company
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.network.Gateways
import com.brideto.preferences.LoginPreferences
import com.brideto.ui.Text
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hadilq.liveevent.LiveEvent
import com.microsoft.identity.client.exception.MsalUiRequiredException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus

class CompleteProfileViewModel(
    application: Application,
    private val repository: CreateAccountRepository,
    private val accountsRepository: AccountsRepository,
    private val bloomreachRepository: BloomreachRepository,
    private val accessTokenProvider: AccessTokenProvider,
    private val newsletterRepository: NewsletterRepository,
    private val analyticsManager: AnalyticsManager,
    private val remoteConfigManager: RemoteConfigManager,
) : AndroidViewModel(application) {

    /**
     * Screen-level state; every Loaded value wraps the same registrationState instance, so it
     * reflects all edits made so far.
     */
    sealed class State {

        data object Loading : State()

        data class Loaded(val info: RegistrationState) : State()

        data object LogOut : State()

        data object Done : State()
    }

    /**
     * One-shot outcomes, delivered through status rather than state so they are not shown again.
     */
    sealed class Status {

        data class OpenBrowser(val uri: Uri) : Status()

        data class OtherError(val message: Text) : Status()
    }

    /**
     * Declaration order matters: navigate derives progress from ordinal + 1, so reordering entries
     * changes the progress shown for each step.
     */
    enum class NavDestination {

        VERIFICATION,
        PERSONAL,
        ADDRESS,
        ASSISTANCE
    }

    sealed class Navigator {

        data class Initial(val progress: Int, val total: Int) : Navigator()
        data class Navigate(val destination: NavDestination, val progress: Int, val total: Int) : Navigator()
    }

    /**
     * Its vars and profileData's fields are mutated in place by the submit methods; the
     * profileData reference itself is never reassigned here.
     */
    data class RegistrationState(
        var detailsCompleted: Boolean = false,
        var termsAgreed: Boolean = false,
        var newsletterSignup: Boolean = false,
        val profileData: BuyerProfileUpdate = BuyerProfileUpdate.EMPTY
    )

    /**
     * Kept so that a repeated start() cancels the previous guest check before launching a new one.
     */
    private var startJob: Job? = null

    internal var registrationState = RegistrationState()

    /**
     * Begins as Loaded, not Loading, so the form is usable before start() runs.
     */
    val state = MutableLiveData<State>(State.Loaded(registrationState))

    val status = LiveEvent<Status>()

    /**
     * Starts at progress 0 of 4, before any step has been reached.
     */
    val navigator = MutableLiveData<Navigator>(Navigator.Initial(0, NavDestination.entries.size))

    /**
     * Set by a flow that registers the user itself (the older account creation): it takes the
     * profile once the address is given, in place of the profile's submission.
     */
    var onAddressSubmitted: ((BuyerProfileUpdate) -> Unit)? = null

    val cinVerifier = CINInputVerifier()

    /**
     * No replay: a value emitted while nothing is collecting is dropped.
     */
    private val _cinValidationState = MutableSharedFlow<CinValidationState>()
    val cinValidationFlow: SharedFlow<CinValidationState> = _cinValidationState.asSharedFlow()

    /**
     * Read from remote config on every access, so each check sees the current flag value.
     */
    private val isPaymentVerificationEnabled: Boolean
        get() = remoteConfigManager.getBoolean("ff_payment_verification_enabled")

    init {
        // Logged once per view model instance, when it is created.
        logEvent("registration_start", null)
    }

    fun start() {
        startJob?.cancel()
        startJob = viewModelScope.launch {
            // Any failure fetching the guest buyer is treated as null, which sends the user to the
            // first step.
            val guestUser = runCatching { repository.retrieveGuestBuyer() }.getOrNull()
            // A buyer whose address is already complete skips the forms entirely.
            if (guestUser?.isAddressCompleted == true) {
                if (isPaymentVerificationEnabled) {
                    launchPaymentVerification()
                } else {
                    completeUserSetup()
                }
            } else {
                withContext(Dispatchers.Main) { navigate(NavDestination.VERIFICATION) }
            }
        }
    }

    fun submitMobileVerification(number: String, confirmationId: String) {
        // An empty confirmation id is stored as null.
        registrationState.profileData.mobileNumber = BuyerProfileUpdate.VerifiedPhoneNumber(number, confirmationId.ifEmpty { null })
        navigate(NavDestination.PERSONAL)
        logEvent("registration_phone_verified", null)
    }

    fun showAssistanceRequested() {
        navigate(NavDestination.ASSISTANCE)
    }

    /**
     * Does not navigate; a non-null company later makes the address step register directly instead
     * of going through payment verification.
     */
    fun submitBusinessDetails(countryCode: String, vatNumber: String, companyName: String, cocNumber: String?) {
        registrationState.profileData.address.country = countryCode.lowercase()
        registrationState.profileData.company = Company(companyName, vatNumber, cocNumber)
    }

    fun removeBusinessDetails() {
        registrationState.profileData.company = null
    }

    fun submitPersonalDetails(countryCode: String, firstName: String, lastName: String, date: LocalDate?, newsletterSignup: Boolean) {
        // Overwrites any country set by submitBusinessDetails; whichever call runs last wins.
        registrationState.profileData.address.country = countryCode.lowercase()
        registrationState.profileData.firstName = firstName
        registrationState.profileData.lastName = lastName
        // A missing date becomes an empty string; otherwise ISO_DATE on a LocalDate gives the
        // yyyy-MM-dd form.
        registrationState.profileData.dateOfBirth = date?.format(DateTimeFormatter.ISO_DATE).orEmpty()
        registrationState.newsletterSignup = newsletterSignup
        navigate(NavDestination.ADDRESS)
        logEvent("registration_details_provided", null)
    }

    fun submitAddressDetails(
        postalCode: String,
        houseNumber: String,
        houseNumberAddition: String?,
        street: String,
        city: String,
        pecCode: String?,
        termsAgreed: Boolean
    ) {
        registrationState.profileData.address.zipCode = postalCode
        registrationState.profileData.address.houseNumber = houseNumber
        registrationState.profileData.address.houseNumberAddition = houseNumberAddition
        registrationState.profileData.address.street = street
        registrationState.profileData.address.city = city
        registrationState.profileData.pecCode = pecCode
        registrationState.termsAgreed = termsAgreed
        // A flow that registers the user itself takes the profile. Otherwise only private users go
        // through payment verification, and only while the flag is on. Business users, or any user
        // when the flag is off, are registered directly.
        val registration = onAddressSubmitted
        if (registration != null) {
            registration(registrationState.profileData)
        } else if (registrationState.profileData.company == null && isPaymentVerificationEnabled) {
            saveUser()
        } else {
            registerUser()
        }
        // Logged as soon as the address is submitted, before the asynchronous registration or save
        // has finished and whatever its outcome.
        logEvent("registration_address_provided", null)
    }

    /**
     * Only result=success in the redirect query continues setup; any other or missing value is
     * ignored, leaving state unchanged.
     */
    fun handlePaymentResult(data: Uri) {
        val value = data.getQueryParameter(RESULT_QUERY_KEY)
        if (value == RESULT_QUERY_VALUE_SUCCESS) {
            logEvent("registration_verify_payment_success")
            viewModelScope.launch {
                completeUserSetup()
            }
        }
    }

    fun cancelFlow() {
        state.value = State.Done
    }

    fun validateCIN(countryCode: String, cin: String) {
        // Emits Verifying and then the result; separate calls are not cancelled, so their
        // emissions can interleave.
        viewModelScope.launch {
            _cinValidationState.emit(CinValidationState.Verifying)
            _cinValidationState.emit(cinVerifier.verify(countryCode, cin))
        }
    }

    /**
     * Shows loading while submitting; on success completeUserSetup takes over the state, and on
     * error the form returns as Loaded with the same data.
     */
    private fun registerUser() {
        state.value = State.Loading
        viewModelScope.launch {
            when (val result = repository.submitProfile(registrationState.profileData)) {
                is CreateAccountRepository.SubmitProfileResult.Success -> completeUserSetup()
                is CreateAccountRepository.SubmitProfileResult.Error -> {
                    handleError(result.throwable)
                    state.value = State.Loaded(registrationState)
                    logEvent("registration_register_error", mapOf("code" to result.throwable.localizedMessage.orEmpty()))
                }
            }
        }
    }

    /**
     * Saves the profile without registering it, then on success opens payment verification; the
     * user returns later through handlePaymentResult.
     */
    private fun saveUser() {
        state.value = State.Loading
        viewModelScope.launch {
            when (val result = repository.saveProfile(registrationState.profileData)) {
                is CreateAccountRepository.SaveProfileResult.Success -> {
                    logEvent("registration_saved", emptyMap())
                    launchPaymentVerification()
                }
                is CreateAccountRepository.SaveProfileResult.Error -> {
                    handleError(result.throwable)
                    state.value = State.Loaded(registrationState)
                    logEvent("registration_saved_error", mapOf("code" to result.throwable.localizedMessage.orEmpty()))
                }
            }
        }
    }

    /**
     * Builds the payment portal URL off the main thread and posts it for opening; any failure,
     * including a missing bidder id or token, is reported and returns the form to Loaded.
     */
    private suspend fun launchPaymentVerification() {
        try {
            withContext(Dispatchers.IO) {
                val accessToken = accessTokenProvider.getAccessToken()
                val personaId = LoginPreferences.bidderId!!
                val resources = getApplication<BVAApplication>().resources
                val redirectUrl = "${resources.getString(R.string.url_scheme)}://${resources.getString(R.string.url_host_verifications)}"
                val url =
                    Gateways.address("https://www.payments-portal.example/${LocaleProviderImpl.getResourcesLanguage()}/payment-verification?accessToken=$accessToken&personaId=$personaId&redirectUrl=$redirectUrl")
                // Switches to Main because state.value, unlike postValue, must be set on the main
                // thread.
                withContext(Dispatchers.Main) {
                    status.postValue(Status.OpenBrowser(Uri.parse(url)))
                    state.value = State.Loaded(registrationState)
                }
                logEvent("registration_verify_payment", emptyMap())
            }
        } catch (exception: Throwable) {
            handleError(exception)
            state.value = State.Loaded(registrationState)
        }
    }

    /**
     * Steps run in order: claims are refreshed first so that the guest check at the end reads the
     * updated account, and the profile is synced before the newsletter steps.
     */
    private suspend fun completeUserSetup() {
        state.value = State.Loading
        try {
            accessTokenProvider.forceClaimsRefresh()
            accountsRepository.syncProfile()
            accountsRepository.setPreferredLanguage()
            // Newsletter subscription and consent update only happen when a user id is available
            if (registrationState.newsletterSignup) {
                // A null user id silently skips the subscription and consent update.
                accountsRepository.getTbaUserId()?.let { tbaUserId ->
                    newsletterRepository.subscribe(tbaUserId)
                    // Only a failure of the consent update is swallowed; errors from subscribe are
                    // not caught here.
                    runCatching { bloomreachRepository.updateAllDigitalConsents(true, tbaUserId) }
                    // Synced again so the stored profile reflects the subscription.
                    accountsRepository.syncProfile()
                }
            }
            logEvent("registration_registered", null)
            val isGuest = accessTokenProvider.isGuestAccount()
            // A null answer counts as not a guest and finishes the flow.
            if (isGuest == true) {
                logEvent("registration_claims_failure", null)
                handleNotAbleToUpdateClaims()
            } else {
                logEvent("registration_claims_success", null)
                state.value = State.Done
            }
        } catch (e: MsalUiRequiredException) {
            handleNotAbleToUpdateClaims(e)
        }
    }

    private fun handleError(throwable: Throwable) {
        // Falls back to a fixed text when the throwable has no message.
        status.postValue(Status.OtherError(Text.Raw(throwable.localizedMessage ?: "Unknown Error")))
    }

    /**
     * Records the failure with custom keys, using a generated exception when none is passed, then
     * logs out, broadcasts LoginExpiredEvent and moves the screen to LogOut.
     */
    private suspend fun handleNotAbleToUpdateClaims(throwable: Throwable? = null) {
        FirebaseCrashlytics.getInstance().run {
            setCustomKeys(
                CustomKeysAndValues.Builder()
                    .putString("app_version", "7.22")
                    .putString("app_build", "481")
                    .putString("platform", "TWK")
                    .build()
            )
            val ex = throwable ?: IllegalStateException("Unable to update tba_guest claim to false")
            recordException(ex)
        }

        accessTokenProvider.logOut()
        EventBus.getDefault().post(LoginExpiredEvent)
        state.value = State.LogOut
    }

    internal fun navigate(destination: NavDestination) {
        // Progress is one-based: ADDRESS has ordinal 2, so it is posted as step 3 of 4.
        navigator.postValue(Navigator.Navigate(destination, destination.ordinal + 1, NavDestination.entries.size))
    }

    /**
     * Params may be null when an event carries no extra data.
     */
    private fun logEvent(name: String, params: Map<String, Any>? = null) {
        analyticsManager.logEvent(BasicEvent(name, params))
    }

    companion object {

        /**
         * Query key read from the payment redirect URI, as in ?result=success.
         */
        const val RESULT_QUERY_KEY = "result"

        const val RESULT_QUERY_VALUE_SUCCESS = "success"
    }
}

/*
 * Drives the sign-in, sign-up and credential-recovery screens, exposing a loading flag through
 * state and one-off outcomes through status. Login results from either the B2C or the FusionAuth
 * flow end in handleLoggedIn. It stores the user's identity, picks an active persona, runs
 * new-account or returning-user setup, refreshes the token and screening result, then broadcasts
 * LoginEvent and posts Complete. state goes back to Loaded once a recovery or login attempt
 * finishes.
 */
package com.brideto.login

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LoggedInEvent
import com.brideto.events.LoginEvent
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.login.api.LoginApi
import com.brideto.login.repository.LoginRepository
import com.brideto.managers.BadgeManager
import com.brideto.managers.RemoteConfigManager
import com.brideto.microsoft.B2CApplication
import com.brideto.model.PasswordReset
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.notifications.ScheduledNotificationManager
import com.brideto.notifications.ScheduledNotificationType
import com.brideto.preferences.LoginPreferences
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class LoginViewModel(
    private val repository: LoginRepository,
    private val accountsRepository: AccountsRepository,
    private val loginPreferences: LoginPreferences,
    val analyticsManager: AnalyticsManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val scheduledNotificationManager: ScheduledNotificationManager,
    private val badgeManager: BadgeManager,
    private val myLotsManager: MyLotsManager,
    private val loginApi: LoginApi = LoginApi.create()
) : ViewModel() {
    /**
     * Set through value, so callers must be on the main thread; coroutines from viewModelScope run
     * there too.
     */
    val state = MutableLiveData<State>(State.Loaded)
    /**
     * LiveEvent hands each posted value to an observer once, so navigation or an error is not
     * replayed after a configuration change.
     */
    val status = LiveEvent<Status>()

    val email: String?
        get() = loginPreferences.email

    /**
     * Loading stays set until a later handleResult call clears it.
     */
    fun showSignIn() {
        state.value = State.Loading
        status.postValue(Status.SignIn)
    }

    fun showSignUp() {
        state.value = State.Loading
        status.postValue(Status.SignUp)
    }

    fun recoverPassword(email: String) = recover { loginApi.resetPassword(PasswordReset(email)) }

    fun recoverUsername(email: String) = recover { loginApi.forgotUsername(PasswordReset(email)) }

    /**
     * A thrown exception and a non-successful response both become false, so the user sees
     * recover_credentials_failed instead of a crash.
     */
    private fun recover(call: suspend () -> Response<Unit>) {
        state.value = State.Loading
        viewModelScope.launch {
            val sent = runCatching { call().isSuccessful }.getOrDefault(false)
            state.value = State.Loaded
            status.postValue(if (sent) Status.Recovered else Status.OtherError(Text.Resource(R.string.recover_credentials_failed)))
        }
    }

    /**
     * Success continues into handleLoggedIn. Error shows the result's message and logs
     * register_error or login_error depending on didCreateAccount. Any other result only clears
     * loading.
     */
    fun handleResult(result: B2CApplication.LoginResult, didCreateAccount: Boolean) {
        when (result) {
            is B2CApplication.LoginResult.Success -> {
                handleLoggedIn(didCreateAccount, result.userId, result.email)
            }
            is B2CApplication.LoginResult.Error -> {
                state.value = State.Loaded
                status.postValue(Status.OtherError(result.message))
                val eventName = if (didCreateAccount) "register_error" else "login_error"
                analyticsManager.logEvent(BasicEvent(eventName))
            }
            else -> {
                state.value = State.Loaded
            }
        }
    }

    /**
     * FusionAuthApplication.handleResult is suspending, so decoding runs inside viewModelScope.
     * The branches mirror the B2C overload, with a fixed message when the throwable has none.
     */
    fun handleResult(intent: Intent, didCreateAccount: Boolean) {
        viewModelScope.launch {
            when (val result = FusionAuthApplication.handleResult(intent)) {
                is FusionAuthApplication.LoginResult.Success -> {
                    handleLoggedIn(didCreateAccount, result.userId, result.email)
                }
                is FusionAuthApplication.LoginResult.Error -> {
                    state.value = State.Loaded
                    status.postValue(Status.OtherError(Text.Raw(result.throwable.message ?: "An unknown error occurred")))
                    val eventName = if (didCreateAccount) "register_error" else "login_error"
                    analyticsManager.logEvent(BasicEvent(eventName))
                }
                else -> {
                    state.value = State.Loaded
                }
            }
        }
    }

    /**
     * Loading is set again here because the persona and sync calls below can take a while.
     */
    private fun handleLoggedIn(didCreateAccount: Boolean, userId: String?, email: String?) {
        state.value = State.Loading

        viewModelScope.launch {
            try {
                // The email is stored as both username and email.
                loginPreferences.username = email
                loginPreferences.email = email
                loginPreferences.setUserId(userId)
                analyticsManager.identifyUser(userId, email)

                val personas = accountsRepository.getPersonas()

                // With several personas, the one whose realm is TWK becomes active. first throws
                // if none matches, which ends in the catch below as an error status.
                if (personas.size > 1) {
                    val persona = personas.first { it.realm == "TWK" }
                    accountsRepository.activePersona = persona
                    // Once a persona is active, analytics are keyed by LoginPreferences.personaId
                    // instead of userId.
                    analyticsManager.identifyUser(LoginPreferences.personaId, email)
                } else if (personas.size == 1) {
                    accountsRepository.activePersona = personas.first()
                    analyticsManager.identifyUser(LoginPreferences.personaId, email)
                } else {
                    // With no personas the active one is cleared and analytics fall back to
                    // userId.
                    accountsRepository.activePersona = null
                    analyticsManager.identifyUser(userId, email)
                }

                // New accounts mark new_user, sync remote config and schedule a PLACE_FAVORITE
                // notification DELAY_DAYS_PLACE_FAVORITE days from now.
                if (didCreateAccount) {
                    analyticsManager.setUserProperty("new_user", "true")
                    analyticsManager.logEvent(BasicEvent("register_success"))

                    remoteConfigManager.syncConfig()

                    scheduledNotificationManager.scheduleNotification(
                        LocalDateTime.now().plusDays(ScheduledNotificationManager.DELAY_DAYS_PLACE_FAVORITE),
                        ScheduledNotificationType.PLACE_FAVORITE
                    )
                } else {
                    // Returning users sync lots, sync the profile if it is filled, and flag
                    // purchases for an update.
                    myLotsManager.syncLots()

                    if (accountsRepository.isUserProfileFilled()) {
                        // A failing profile sync does not abort the login
                        try {
                            accountsRepository.syncProfile()
                            accountsRepository.setPreferredLanguage()
                        } catch (ignored: Throwable) {
                        }
                    }

                    badgeManager.setNeedsPurchasesUpdate()

                    analyticsManager.logEvent(LoggedInEvent)
                    analyticsManager.logEvent(BasicEvent("user_logged_in"))
                }

                // The token update, the COMPLETE_REGISTRATION cancel and the screening refresh run
                // for both new and returning users.
                repository.updateToken()

                scheduledNotificationManager.cancelNotifications(ScheduledNotificationType.COMPLETE_REGISTRATION)

                repository.refreshScreeningResultIfNeeded()

                EventBus.getDefault().post(LoginEvent)
                // Complete carries the email only for a new account and null for a sign-in.
                status.postValue(Status.Complete(if (didCreateAccount) email else null))
            } catch (t: Throwable) {
                // Steps that succeeded before the failure are not undone, so preferences and the
                // active persona may already be written.
                status.postValue(Status.OtherError(Text.Raw(t.localizedMessage ?: "<unknown error>")))
            } finally {
                // Runs in finally so loading clears whether the block succeeded or threw.
                state.value = State.Loaded
            }
        }
    }

    sealed class State {
        object Loaded : State()
        object Loading : State()
    }

    sealed class Status {
        object SignIn : Status()
        object SignUp : Status()
        object Exit : Status()
        object Recovered : Status()
        /**
         * createdAccountEmail is null unless the login created an account.
         */
        data class Complete(val createdAccountEmail: String?) : Status()
        data class ValidationError(val message: Text) : Status()
        data class OtherError(val message: Text) : Status()
    }
}

/*
 * Wraps an MSAL multiple-account public client app for sign-in, account loading and silent token
 * retrieval, as one shared singleton. loadMicrosoftApplication must run first, because it creates
 * b2cApp; until then every call that goes through b2cApp does nothing or returns null. The shared
 * account field is set by the account-loading callback and cleared by removeAccount, and every
 * token method reads it. When silent token acquisition fails, the token getters remove the account
 * and post LoginExpiredEvent. Outcomes reach callers as LoginResult values.
 */
package com.brideto.microsoft

import android.app.Activity
import android.content.Context
import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.DebugEvent
import com.brideto.events.LoginExpiredEvent
import com.brideto.ui.Text
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.claims.ClaimsRequest
import com.microsoft.identity.client.claims.RequestedClaimAdditionalInformation
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object B2CApplication : AccessTokenProvider {
    private const val TAG = "B2C"
    /**
     * In milliseconds. forceClaimsRefresh starts at 1000 and doubles, so it waits 1, 2, 4, 8 and
     * 16 seconds, which is at most five attempts, because 32000 is not below this limit.
     */
    private const val MAX_RETRY_DELAY = 32000

    private val analyticsManager: AnalyticsManager by lazy { AnalyticsManagerImpl }
    private var b2cApp: IMultipleAccountPublicClientApplication? = null
    internal var account: IAccount? = null

    /**
     * Starts true, and each exit path of loadMicrosoftApplication sets it to false, including the
     * error path.
     */
    private var initializing = true

    override val isInitializing: Boolean
        get() = initializing

    fun setInitializing(value: Boolean) {
        initializing = value
    }

    suspend fun loadMicrosoftApplication(
        context: Context
    ): LoginResult {
        try {
            // Any MsalException thrown while creating the app from the raw config or during the
            // later steps goes to the catch, which reports Error instead of throwing.
            b2cApp = PublicClientApplication.createMultipleAccountPublicClientApplication(
                context,
                R.raw.auth_config_b2c
            )

            // Suspends until the account callback answers, which also sets the account field.
            val loginResult = loadAccounts()
            if (loginResult is LoginResult.Success) {
                setInitializing(false)
                // hasRefreshToken makes a silent token call, so a found account whose token can no
                // longer be renewed is reported as RefreshTokenExpired instead of Success.
                if (hasRefreshToken())
                    return loginResult
                else
                    return LoginResult.RefreshTokenExpired
            } else {
                setInitializing(false)
                return loginResult
            }
        } catch (ex: MsalException) {
            // Analytics logging is switched to the main thread here. The logOut error path does
            // the same.
            withContext(Dispatchers.Main) {
                logEvent("b2c_application_error", mapOf("error_code" to ex.errorCode))
            }

            setInitializing(false)
            return LoginResult.Error(Text.Raw(ex.localizedMessage ?: "Unknown error"))
        }
    }

    /**
     * Interactive login forced by Prompt.LOGIN. On success the returned authentication result is
     * ignored and accounts are reloaded, so the callback gets the loadAccounts outcome (Success,
     * NoAccounts or Error). If b2cApp is still null, no request is made.
     */
    fun authorize(activity: Activity, flow: B2CFlow, callback: (LoginResult) -> Unit) {
        val parametersBuilder = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .fromAuthority(flow.authority)
            .withScopes(B2CConfiguration.SCOPES)
            .withPrompt(Prompt.LOGIN)
            .withCallback(object : AuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    loadAccounts(callback = callback, fromAuthorize = true)
                    logEvent("b2c_login_success")
                }

                override fun onError(exception: MsalException) {
                    callback(LoginResult.Error(Text.Raw(exception.localizedMessage ?: "unknown error")))
                    logEvent("b2c_login_error", mapOf("error_code" to exception.errorCode))
                }

                override fun onCancel() {
                    callback(LoginResult.Cancelled)
                    logEvent("b2c_login_cancel")
                }
            })

        // Extra query-string parameter for the chosen flow, added only when the flow supplies one.
        flow.parameters?.let {
            parametersBuilder.withAuthorizationQueryStringParameters(listOf(it))
        }

        b2cApp?.acquireToken(parametersBuilder.build())
    }

    /**
     * Obtains the access token using refresh token if the existing access token is expired.
     *
     * @return A [String] representing the access token.
     */
    override suspend fun getAccessToken(): String? = withContext(Dispatchers.IO) { accessToken }

    /**
     * Same forced refresh as getRefreshedAccessToken, but any MsalException reaches the caller
     * instead of logging the user out.
     */
    override suspend fun forceTokenRefresh(): String? = withContext(Dispatchers.IO) { getAccessToken(TokenRefreshType.EXPIRY_EXTENSION) }

    /**
     * Keeps asking for a token with the guest claim set to false while the account still reads as
     * a guest. A null guest claim ends the loop at once. A UI-required error is rethrown, and any
     * other MsalException is recorded and stops the retries.
     */
    override suspend fun forceClaimsRefresh() = withContext(Dispatchers.IO) {
        var waitDelay = 1L * 1000
        while (isGuestAccount() == true && waitDelay < MAX_RETRY_DELAY) {
            delay(waitDelay)
            try {
                getAccessToken(TokenRefreshType.GUEST_CLAIMS)
            } catch (e: MsalException) {
                // The caller logs the user out when interaction is required.
                if (e is MsalUiRequiredException) throw e
                FirebaseCrashlytics.getInstance().apply{
                    log("forceClaimsRefresh")
                    recordException(e)
                }
                break
            }
            // The no-argument suspend overload is chosen here. It waits for the reload, so the
            // account and its claims are fresh before isGuestAccount is checked again.
            loadAccounts()
            waitDelay *= 2
        }
    }
    /**
     * Obtains the access token using refresh token if the existing access token is expired.
     *
     * @return A [String] representing the access token.
     */
    override val accessToken: String?
        get() {
            // Uses cached tokens when they are valid (forceRefresh false). On an MSAL failure the
            // user is treated as signed out; an interrupt only yields null and leaves the account
            // in place.
            val currentAccount = account ?: return null
            return try {
                getAccessToken(TokenRefreshType.NONE)
            } catch (e: MsalException) {
                // Re-checks the field so the logout work runs only while an account is still
                // stored, since the field can be cleared between the earlier read and the failure.
                if (account != null) {
                    logEvent("b2c_refresh_token_expired")
                    FirebaseCrashlytics.getInstance().apply{
                        log("accessToken")
                        recordException(e)
                    }
                    removeAccount(currentAccount)
                    EventBus.getDefault().post(LoginExpiredEvent)
                }
                null
            } catch (e: InterruptedException) {
                null
            }
        }

    /**
     * Obtains a new access token using the refresh token.
     *
     * @return A [String] representing the access token.
     */
    override fun getRefreshedAccessToken(): String? {
            // Always forces a network refresh. Unlike the accessToken getter, it does not re-check
            // the account before removing it and posting LoginExpiredEvent.
            val currentAccount = account ?: return null
            return try {
                getAccessToken(TokenRefreshType.EXPIRY_EXTENSION)
            } catch (e: MsalException) {
                logEvent("b2c_refresh_token_expired")
                FirebaseCrashlytics.getInstance().apply{
                    log("refreshedAccessToken")
                    recordException(e)
                }
                removeAccount(currentAccount)
                EventBus.getDefault().post(LoginExpiredEvent)
                null
            } catch (e: InterruptedException) {
                null
            }
        }

    /**
     * Returns true if the user is a guest account.
     */
    override fun isGuestAccount(): Boolean? {
        // Reads the tba_guest claim. The result is null when there is no account or when the claim
        // is missing or not a Boolean.
        return account?.getClaims()?.get("tba_guest") as? Boolean?
    }

    /**
     * Logs out the currently logged in user by removing the account cache.
     */
    override suspend fun logOut() {
        // Reads the field once so the account being removed can't change mid-call. If removal
        // throws, the field stays set, because removeAccount clears it only after the MSAL call.
        val currentAccount = account
        if (currentAccount != null) {
            try {
                removeAccount(currentAccount)
            } catch (ex: MsalException) {
                withContext(Dispatchers.Main) {
                    logEvent("b2c_logout_error", mapOf("error_code" to ex.errorCode))
                }
            }
        }

    }

    /**
     * Loads accounts.
     *
     * @param callback optional callback that returns the login result.
     * @param fromAuthorize true if the call originated from [authorize].
     */
    private fun loadAccounts(callback: ((LoginResult) -> Unit)? = null, fromAuthorize: Boolean = false) {
        // Only the first cached account is kept and any others are ignored. An empty list clears
        // the field and reports NoAccounts.
        b2cApp?.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
            override fun onTaskCompleted(result: List<IAccount?>) {
                account = result.firstOrNull()
                if (account == null) {
                    callback?.invoke(LoginResult.NoAccounts)
                    logEvent("b2c_accounts_none", mapOf("from_auth" to fromAuthorize))
                } else {
                    // The user id comes from the sub claim and the email is optional. A missing
                    // guest claim counts as not a guest.
                    callback?.invoke(
                        LoginResult.Success(
                            account?.claims?.get("sub") as String,
                            account?.claims?.get("email") as? String,
                            isGuestAccount() ?: false
                        )
                    )
                    logEvent(
                        "b2c_accounts_success",
                        mapOf(
                            "from_auth" to fromAuthorize,
                            "isGuestAccount" to isGuestAccount().toString()
                        )
                    )
                }
            }

            // A load failure leaves the current account field as it was.
            override fun onError(exception: MsalException) {
                callback?.invoke(LoginResult.Error(Text.Raw(exception.localizedMessage ?: "unknown error")))
                logEvent("b2c_accounts_error", mapOf("error_code" to exception.errorCode, "from_auth" to fromAuthorize))
            }
        })
    }

    /**
     * Loads accounts.
     */
    private suspend fun loadAccounts(): LoginResult = suspendCoroutine { continuation ->
        loadAccounts({ continuation.resume(it) }, false)
    }

    /**
     * Removes the account from the MSAL cache before clearing the field, so an exception from the
     * MSAL call leaves the field unchanged.
     */
    private fun removeAccount(account: IAccount) {
        b2cApp?.removeAccount(account)
        this.account = null
        logEvent("b2c_logout_success")
    }

    /**
     * Silent acquisition is always made against the sign-in authority, whatever flow was used for
     * login. It returns null with no account or no app, and otherwise throws MsalException on
     * failure, which each caller handles in its own way.
     */
    private fun getAccessToken(type: TokenRefreshType): String? {
        val currentAccount = account ?: return null
        val parametersBuilder = AcquireTokenSilentParameters.Builder()
        parametersBuilder
            .fromAuthority(B2CConfiguration.signInAuthority)
            .withScopes(B2CConfiguration.SCOPES)
            .forAccount(currentAccount)
        when (type) {
            TokenRefreshType.NONE -> parametersBuilder.forceRefresh(false)
            TokenRefreshType.EXPIRY_EXTENSION -> parametersBuilder.forceRefresh(true)
            // Forces a refresh and marks tba_guest as essential with the value false in both the
            // access token and the ID token.
            TokenRefreshType.GUEST_CLAIMS -> parametersBuilder.forceRefresh(true).withClaims(ClaimsRequest().apply {
                val information = RequestedClaimAdditionalInformation()
                information.setEssential(true)
                information.setValue(false)
                requestClaimInAccessToken("tba_guest", information)
                requestClaimInIdToken("tba_guest", information)
            })
        }
        return b2cApp?.acquireTokenSilent(parametersBuilder.build())?.accessToken
    }

    /**
     * A silent token call that succeeds counts as proof that the refresh token is still usable. An
     * MsalException is recorded and gives false, and with no account the result is also false.
     */
    private fun hasRefreshToken(): Boolean {
        if (account != null) {
            try {
                getAccessToken(TokenRefreshType.NONE)
                return true
            } catch (e: MsalException) {
                logEvent("b2c_refresh_token_expired")
                FirebaseCrashlytics.getInstance().apply{
                    log("hasRefreshToken")
                    recordException(e)
                }
            }
        }
        return false
    }

    /**
     * Every event is sent as a DebugEvent with optional properties.
     */
    internal fun logEvent(name: String, properties: Map<String, Any>? = null) {
        analyticsManager.logEvent(DebugEvent(name, properties))
    }

    /**
     * NONE allows cached tokens, EXPIRY_EXTENSION forces a refresh, and GUEST_CLAIMS forces a
     * refresh that also asks for the guest claim.
     */
    enum class TokenRefreshType {
        NONE, EXPIRY_EXTENSION, GUEST_CLAIMS
    }

    /**
     * Represents the result from a login/signup/forgot password/etc. request.
     */
    sealed class LoginResult {
        data object Cancelled : LoginResult()
        data object NoAccounts : LoginResult()
        /**
         * Only loadMicrosoftApplication produces this result, when an account exists but
         * hasRefreshToken fails.
         */
        data object RefreshTokenExpired : LoginResult()
        data class Error(val message: Text) : LoginResult()

        /**
         * The result was successful.
         *
         * @property userId the user's id.
         * @property email the user's email address if it exists.
         * @property isGuest true if this user has a guest account.
         */
        data class Success(
            val userId: String?,
            val email: String?,
            val isGuest: Boolean
        ) : LoginResult()
    }
}

/*
 * Keeps the app's OpenID Connect sign-in session through the AppAuth library as one shared
 * AuthState, saved as JSON in default shared preferences. loadApplication must run first, because
 * it stores the context that the lazy authorization service and logOut use; it then restores the
 * saved state and decides the start-up LoginResult. authorize launches the browser sign-in, and
 * handleResult turns the redirect into a token exchange, saves the state and reports the outcome.
 * getAccessToken and its blocking wrappers refresh tokens on demand. They end the session when a
 * refresh token no longer yields an access token.
 */
package com.brideto.fusionauth

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import androidx.preference.PreferenceManager

import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.DebugEvent
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.events.LoginExpiredEvent
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.home.HomeActivity
import com.brideto.login.LoginActivity
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.mydetails.model.BuyerPersonas
import com.brideto.network.Gateways

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.runBlocking

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest

import org.greenrobot.eventbus.EventBus

object FusionAuthApplication : AccessTokenProvider {

    private const val TAG = "FAUTH"

    /**
     * Shared-preferences key under which the whole AuthState is kept as one JSON string;
     * clearSession removes it.
     */
    private const val PREF_AUTH_STATE = "pref_auth_state"

    /**
     * Used both as the authorization redirect and as the post-logout redirect.
     */
    private const val REDIRECT_URL = "com.brideto://oauth2redirect"

    // AppAuth refuses an empty client id; the sign-in server knows the app by this one.
    private const val CLIENT_ID = "CLIENT_ID"

    /**
     * Resolved from the application-wide context on first use, so it does not depend on
     * loadApplication having set context.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(BVAApplication.context!!)
    }

    private val analyticsManager: AnalyticsManager by lazy { AnalyticsManagerImpl }

    /**
     * Set only by loadApplication; authService and logOut read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Built once, on first use, with whatever context was stored by then; a later loadApplication
     * changes context but not this service.
     */
    private val authService: AuthorizationService by lazy {
        AuthorizationService(this.context)
    }

    /**
     * Each endpoint passes through Gateways.address; the third argument, the registration
     * endpoint, is null.
     */
    private val serviceConfig: AuthorizationServiceConfiguration by lazy {
        AuthorizationServiceConfiguration(
            Uri.parse(Gateways.address("https://auth.example/oauth2/authorize")),
            Uri.parse(Gateways.address("https://auth.example/oauth2/token")),
            null,
            Uri.parse(Gateways.address("https://auth.example/oauth2/logout"))
        )
    }

    /**
     * Replaced whole by handleResult and clearSession and changed in place by token refreshes, so
     * persistState must follow any change that should survive a restart.
     */
    var authState: AuthState = AuthState()

    /**
     * loadApplication sets this false on every path, including when deserializing or the token
     * fetch throws.
     */
    override var isInitializing: Boolean = true

    /**
     * Decoded from the current access token on every read, so it is null until a token response
     * exists.
     */
    internal val buyerPersonas: BuyerPersonas?
        get() = authState.lastTokenResponse?.accessToken?.let {
            BuyerPersonas.fromJwt(it)
        }

    /**
     * Restores the saved session and checks it by fetching a fresh access token. Missing JSON, a
     * missing id token or any throwable gives NoAccounts, and a null token gives
     * RefreshTokenExpired. In that case getAccessToken may already have logged out and posted
     * LoginExpiredEvent.
     */
    suspend fun loadApplication(context: Context): LoginResult {
        this.context = context
        val jsonString = sharedPreferences.getString(PREF_AUTH_STATE, null)
        return if (!jsonString.isNullOrEmpty()) {
            try {
                authState = AuthState.jsonDeserialize(jsonString)
                if (!authState.idToken.isNullOrEmpty()) {
                    val accessToken = getAccessToken()
                    isInitializing = false
                    if (accessToken != null) {
                        // userId comes from the extra parameters of the last token response, not
                        // from the JWT; isGuest falls back to true when no persona in that realm
                        // exists.
                        LoginResult.Success(
                            userId = authState.lastTokenResponse?.additionalParameters?.get("userId"),
                            email = buyerPersonas?.email,
                            isGuest = isGuestAccount() ?: true
                        )
                    } else {
                        LoginResult.RefreshTokenExpired
                    }
                } else {
                    isInitializing = false
                    LoginResult.NoAccounts
                }
            } catch (e: Throwable) {
                isInitializing = false
                LoginResult.NoAccounts
            }
        } else {
            isInitializing = false
            LoginResult.NoAccounts
        }
    }

    /**
     * Builds an authorization-code request; offline_access asks for a refresh token. On a key
     * clash flow.parameters wins, since the right-hand map of + overrides: a flow that also sets
     * locale replaces the resource language.
     */
    fun authorize(activity: Activity, flow: FusionAuthFlow) {
        val request = AuthorizationRequest.Builder(
            this.serviceConfig,
            CLIENT_ID,
            "code",
            Uri.parse(REDIRECT_URL)
        )
            .setScopes("profile", "email", "openid", "offline_access")
            .setAdditionalParameters(
                mapOf(
                    "locale" to LocaleProviderImpl.getResourcesLanguage()
                ) + flow.parameters
            )
            .build()

        // Completion and cancellation both deliver to LoginActivity through this one
        // PendingIntent; FLAG_MUTABLE lets AppAuth add the response extras to it.
        val pendingIntent = PendingIntent.getActivity(
            activity, 0, Intent(activity, LoginActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // A separate service bound to the activity, not the shared authService, launches the
        // request and is disposed right after.
        val service = AuthorizationService(activity)
        service.performAuthorizationRequest(
            request,
            pendingIntent,
            pendingIntent
        )
        service.dispose()
    }

    /**
     * With a response, it swaps in a fresh AuthState and suspends until the code-for-token
     * exchange calls back. Success updates and saves the state, and failure logs and returns
     * Error. An intent carrying neither a response nor an error clears any saved session.
     */
    suspend fun handleResult(intent: Intent): LoginResult {
        val response = AuthorizationResponse.fromIntent(intent)

        val exception = AuthorizationException.fromIntent(intent)

        // Code 1: the user cancelled the authorization flow
        if (exception?.code == 1) {
            logEvent("fusion_authorise_cancel")
            return LoginResult.NoAccounts
        }

        return if (response != null || exception != null) {
            // The new state replaces the previous session before the exchange, so on exchange
            // failure memory holds a state without tokens that is not saved.
            authState = AuthState(response, exception)
            if (response != null) {
                suspendCoroutine { cont ->
                    authService.performTokenRequest(
                        response.createTokenExchangeRequest()
                    ) { tokenResponse, tokenException ->
                        if (tokenResponse != null) {
                            logEvent("fusion_authorise_success")
                            // Must come before persistState and before buyerPersonas is read,
                            // since both use the token response held in authState.
                            authState.update(tokenResponse, tokenException)
                            persistState()
                            cont.resume(
                                LoginResult.Success(
                                    userId = tokenResponse.additionalParameters["userId"],
                                    email = buyerPersonas?.email,
                                    isGuest = isGuestAccount() ?: true
                                )
                            )
                        } else {
                            analyticsManager.logError(tokenException!!, listOf(tokenException.toJsonString()))
                            cont.resume(LoginResult.Error(tokenException))
                        }
                    }
                }
            } else {
                // Only an exception other than code 1 reaches here, so this yields Error.
                exception?.let { LoginResult.Error(it) } ?: LoginResult.NoAccounts
            }
        } else {
            clearSession()
            LoginResult.NoAccounts
        }
    }

    fun changeEmail(activity: Activity) {
        val prefix =
            String.format(
                "%s://%s", activity.getString(R.string.url_scheme),
                activity.getString(R.string.url_host_change_email_password)
            )
        val completePath = "$prefix/complete"
        val cancelPath = "$prefix/cancel"
        val url = Gateways.address("https://auth.example/account/edit") +
                "?client_id=$CLIENT_ID" +
                "&tenantId=TENANT_ID" +
                "&email=true" +
                "&redirect_uri_account_edit=${completePath}" +
                "&redirect_uri=$cancelPath"

        CustomTabActivityHelperImpl().openCustomTab(context = activity, url = url)
    }

    /**
     * Same as changeEmail but with password=true and without the tenantId parameter.
     */
    fun changePassword(activity: Activity) {
        val prefix =
            String.format(
                "%s://%s", activity.getString(R.string.url_scheme),
                activity.getString(R.string.url_host_change_email_password)
            )
        val completePath = "$prefix/complete"
        val cancelPath = "$prefix/cancel"
        val url = Gateways.address("https://auth.example/account/edit") +
                "?client_id=$CLIENT_ID" +
                "&password=true" +
                "&redirect_uri_account_edit=${completePath}" +
                "&redirect_uri=$cancelPath"

        CustomTabActivityHelperImpl().openCustomTab(context = activity, url = url)
    }

    /**
     * Suspends until AppAuth hands back a token, refreshing first when it judges the token stale
     * or needsTokenRefresh is set. A null token while a refresh token exists ends the session and
     * posts LoginExpiredEvent; otherwise the possibly refreshed state is saved.
     */
    override suspend fun getAccessToken(): String? {
        val accessToken = suspendCoroutine { cont ->
            authState.performActionWithFreshTokens(authService) { token, _, _ ->
                cont.resume(token)
            }
        }
        if (accessToken == null && authState.refreshToken != null) {
            logOut()
            EventBus.getDefault().post(LoginExpiredEvent)
        } else {
            persistState()
        }
        return accessToken
    }

    override suspend fun forceTokenRefresh(): String? {
        // Makes the next performActionWithFreshTokens use the refresh token even if the access
        // token has not expired.
        authState.needsTokenRefresh = true
        return getAccessToken()
    }

    override suspend fun forceClaimsRefresh() {
        forceTokenRefresh()
    }

    /**
     * Blocks the calling thread until getAccessToken finishes, which may include a network
     * refresh.
     */
    override val accessToken: String?
        get() = runBlocking {
            getAccessToken()
        }

    /**
     * Like accessToken but forces a refresh and turns any exception into null.
     */
    override fun getRefreshedAccessToken(): String? = runBlocking {
            runCatching { forceTokenRefresh() }.getOrNull()
        }

    /**
     * Only the first persona whose realm is TWK counts; null when there is no token or no such
     * persona.
     */
    override fun isGuestAccount(): Boolean? = buyerPersonas?.personas?.firstOrNull { it.realm == "TWK" }?.isGuest

    /**
     * Sends an end-session request with the id token as hint, then clears the local session at
     * once without waiting for the server; completion and cancellation both open HomeActivity.
     */
    override suspend fun logOut() {
        val completionIntent =
            HomeActivity.newInstance(context = this.context)
        val cancelIntent =
            PendingIntent.getActivity(
                context,
                0,
                completionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val request =
            EndSessionRequest.Builder(serviceConfig)
                .setPostLogoutRedirectUri(Uri.parse(REDIRECT_URL))
                .setIdTokenHint(authState.idToken)
                .build()

        authService.performEndSessionRequest(request, cancelIntent, cancelIntent)
        clearSession()
    }

    internal fun persistState() {
        sharedPreferences.edit().putString(PREF_AUTH_STATE, authState.jsonSerializeString()).apply()
    }

    /**
     * After this, buyerPersonas and isGuestAccount return null until a new sign-in.
     */
    private fun clearSession() {
        sharedPreferences.edit().remove(PREF_AUTH_STATE).apply()
        authState = AuthState()
    }

    private fun logEvent(event: String, properties: Map<String, Any>? = null) {
        analyticsManager.logEvent(DebugEvent(event, properties))
    }

    /**
     * handleResult never returns RefreshTokenExpired; only loadApplication does.
     */
    sealed class LoginResult {
        data class Success(val userId: String?, val email: String?, val isGuest: Boolean) : LoginResult()
        data object RefreshTokenExpired : LoginResult()
        data object NoAccounts : LoginResult()
        data class Error(val throwable: Throwable) : LoginResult()
    }
}

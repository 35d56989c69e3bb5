package com.brideto.login.repository

import androidx.preference.PreferenceManager

import com.brideto.BVAApplication
import com.brideto.buyerscreening.api.ScreeningApi
import com.brideto.buyerscreening.model.ScreeningResult
import com.brideto.managers.RemoteConfigManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.mybva.notifications.api.NotificationsApi
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.CredentialProvider
import com.google.firebase.messaging.FirebaseMessaging

import android.content.SharedPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * sharedInstance uses these defaults; other implementations can be passed in instead.
 */
class LoginRepositoryImpl(
    private val notificationsApi: NotificationsApi = NotificationsApi.create(),
    private val screeningApi: ScreeningApi = ScreeningApi.create(),
    private val credentials: CredentialProvider = LoginPreferences,
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(BVAApplication.application),
    private val remoteConfigManager: RemoteConfigManager = RemoteConfigManagerImpl
) : LoginRepository {

    companion object {
        /**
         * Constants
         */
        private const val SCREENING_RESULT_LAST_VALUE = "screening_result_last_value"
        private const val SCREENING_RESULT_LAST_CHECK = "screening_result_last_check"
        /**
         * 45 * 60 * 1000 = 2,700,000 ms, compared against elapsed wall-clock milliseconds.
         */
        private const val SCREENING_CHECK_INTERVAL = 45 * 60 * 1000 // 45 minutes

        /**
         * Singleton instance
         */
        val sharedInstance = LoginRepositoryImpl()
    }

    /**
     * Utility function to perform logout actions
     */
    override suspend fun logOut() {
        withContext(Dispatchers.IO) {
            // The device is unregistered before the cached screening data is reset. Setting the
            // last check to 0 forces a fresh fetch for the next user.
            removeToken()
            // Screening result data
            sharedPreferences.edit()
                .putLong(SCREENING_RESULT_LAST_CHECK, 0L)
                .putString(SCREENING_RESULT_LAST_VALUE, null)
                .apply()
        }
    }

    /**
     * Utility function to manually add device to notifications api
     */
    override suspend fun updateToken() {
        withContext(Dispatchers.IO) {
            val token = getPushToken()
            token?.let { notificationsApi.addDevice(it, "android") }
        }
    }

    /**
     * Utility function to manually remove device from notifications api
     */
    override suspend fun removeToken() {
        withContext(Dispatchers.IO) {
            val token = getPushToken()
            token?.let { notificationsApi.removeDevice(it, "android") }
        }
    }

    /**
     * Method to fetch screening result from remote config, falling back to the cached result
     */
    override suspend fun getScreeningResult(): ScreeningResult? {
        // Check if there is any user
        if (!credentials.isUserSignedIn) {
            return null
        }
        // Try to fetch from remote config feature flag
        val remoteValue = remoteConfigManager.getString("ff_auctioneer_verification_enforcement")
        // The remote flag wins whenever it parses; any value fromRawValue rejects falls through to
        // the cached server result.
        runCatching {
            ScreeningResult.fromRawValue(remoteValue)
        }.getOrNull()?.let {
            return it
        }
        // Retrieve from cached result
        refreshScreeningResultIfNeeded()
        // When nothing is cached, including after a failed refresh removed the value, the default
        // "APPROVED" is what gets parsed.
        return sharedPreferences.getString(SCREENING_RESULT_LAST_VALUE, "APPROVED")?.let {
            ScreeningResult.fromRawValue(it)
        }
    }

    /**
     * Method to refresh the screening result if forced, enough time has passed or no
     * previous check has been stored
     */
    override suspend fun refreshScreeningResultIfNeeded(force: Boolean) {
        // Fetch from API
        withContext(Dispatchers.IO) {
            // Any failure clears both keys, so the next call fetches regardless of the interval.
            runCatching {
                val lastCheck = sharedPreferences.getLong(SCREENING_RESULT_LAST_CHECK, 0L)
                // A stored check of 0, whether written on logout or absent, always passes, so the
                // next call after sign-out hits the server.
                if (force || (System.currentTimeMillis() - lastCheck) > SCREENING_CHECK_INTERVAL) {
                    // The stored name is read back through fromRawValue in getScreeningResult.
                    screeningApi.getScreeningResult().result.apply {
                        sharedPreferences.edit()
                            .putLong(SCREENING_RESULT_LAST_CHECK, System.currentTimeMillis())
                            .putString(SCREENING_RESULT_LAST_VALUE, name)
                            .apply()
                    }
                }
            }.onFailure {
                // Remove previous result shared preference data so it is fetched again next time
                sharedPreferences.edit()
                    .remove(SCREENING_RESULT_LAST_CHECK)
                    .remove(SCREENING_RESULT_LAST_VALUE)
                    .apply()
            }
        }
    }

    /**
     * Utility function to fetch push token from firebase messaging
     */
    private suspend fun getPushToken(): String? = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // A failed token task yields null, which makes updateToken and removeToken skip the
            // API call.
            continuation.resume(if (it.isSuccessful) it.result else null)
        }
    }
}

/*
 * Declares the operations callers use for access tokens, claims refresh, guest status and logout,
 * whatever the sign-in backend.
 */
package com.brideto.microsoft

import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.fusionauth.FusionAuthFeatureFlag
import com.microsoft.identity.client.exception.MsalException

interface AccessTokenProvider {

    suspend fun forceTokenRefresh(): String?

    @Throws(MsalException::class, InterruptedException::class)
    fun getRefreshedAccessToken(): String?
    suspend fun getAccessToken(): String?
    val accessToken: String?

    suspend fun forceClaimsRefresh()
    fun isGuestAccount(): Boolean?
    val isInitializing: Boolean

    suspend fun logOut()

    companion object {

        // A getter, not a stored value, so each read checks FusionAuthFeatureFlag.useFusionAuth
        // again and may return a different provider if the flag has changed.
        val defaultProvider: AccessTokenProvider
            get() = if (FusionAuthFeatureFlag.useFusionAuth) FusionAuthApplication else B2CApplication
    }
}

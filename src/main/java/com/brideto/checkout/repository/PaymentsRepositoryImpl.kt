/*
 * Builds a payment Uri from the URL the payments API returns for an order, which is requested with
 * the deep-link base and language. A refreshed access token and the persona id are then appended
 * when the URL has none.
 */
package com.brideto.checkout.repository

import android.net.Uri
import com.brideto.checkout.api.PaymentsApi
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.providers.CredentialProvider

class PaymentsRepositoryImpl(
    private val api: PaymentsApi,
    private val accessTokenProvider: AccessTokenProvider,
    private val credentialProvider: CredentialProvider,
    private val deepLinkBaseUrl: String,
    private val resourcesLanguage: String
) : PaymentsRepository {
    override suspend fun generatePaymentUri(orderId: String): Uri {
        val paymentUrl = api.getPaymentUrl(orderId, deepLinkBaseUrl, resourcesLanguage)
        val rawUri = Uri.parse(paymentUrl.url)
        val uriBuilder = rawUri.buildUpon()
        // Only add the token and persona when the payment URL lacks them
        if (!rawUri.queryParameterNames.contains("token")) {
            // A refresh is forced on every call. If it yields null, the token is left out and the
            // Uri is built without it.
            accessTokenProvider.forceTokenRefresh()?.let { token ->
                uriBuilder.appendQueryParameter("token", token).build()
            }
        }
        if (!rawUri.queryParameterNames.contains("personaId")) {
            // A null persona id likewise leaves that parameter out.
            credentialProvider.personaId?.let { personaId ->
                uriBuilder.appendQueryParameter("personaId", personaId)
            }
        }
        return uriBuilder.build()
    }
}

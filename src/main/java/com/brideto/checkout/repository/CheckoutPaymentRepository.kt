/*
 * Builds the web address for paying one order: baseUrl, language and order id form the path, then
 * the access token and redirect URL are added as query parameters.
 */
package com.brideto.checkout.repository

import android.net.Uri
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.providers.CredentialProvider

class CheckoutPaymentRepository(
    private val baseUrl: String,
    private val accessTokenProvider: AccessTokenProvider,
    private val credentialProvider: CredentialProvider,
    private val redirectUrl: String,
    private val language: String
) : PaymentsRepository {
    override suspend fun generatePaymentUri(orderId: String): Uri =
        Uri
            .parse("$baseUrl/$language/checkout/payment/$orderId")
            .buildUpon()
            .apply {
                // The token is requested anew on every call, so each generated URI carries
                // whatever token the provider returns at that moment.
                appendQueryParameter("accessToken", accessTokenProvider.getAccessToken())
                appendQueryParameter("redirectUrl", redirectUrl)
                // personaId is appended only when the credential provider has one; a null id
                // leaves the parameter out entirely.
                credentialProvider.personaId?.also { personaId ->
                    appendQueryParameter("personaId", personaId)
                }
            }
            .build()
}

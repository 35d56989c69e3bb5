/*
 * Checks a CIN for a country and maps the HTTP status to a CinValidationState. A 204 succeeds, a
 * 400 is parsed for a format warning, and any other status is an error.
 */
package com.brideto.createaccount.extensions

import com.brideto.createaccount.api.VerificationApi

class CINInputVerifier(
        private val api: VerificationApi = VerificationApi.create()
) {

    suspend fun verify(countryCode: String, cin: String): CinValidationState {
        val response = api.verifyCIN(CinVerificationRequest(cin, countryCode))

        return when (response.code()) {
            // An unreadable 400 body yields null, which falls back to Undefined.
            400 -> response.getResult() ?: CinValidationState.Undefined
            204 -> CinValidationState.Success("")
            else -> CinValidationState.Error("")
        }
    }
}

/*
 * The body sent to the CIN verify endpoint, pairing the number with its country.
 */
package com.brideto.createaccount.extensions

data class CinVerificationRequest(
    val cin: String,
    val countryCode: String
)

/*
 * Pairs a phone number and platform with the code to confirm.
 */
package com.brideto.createaccount.model

data class PhoneVerificationConfirmationRequest(
    val phoneNumber: String,
    val platform: String,
    val verificationCode: String
)

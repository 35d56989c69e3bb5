/*
 * Phone number and platform to verify; preferred language may be null.
 */
package com.brideto.createaccount.model

data class PhoneVerificationRequest(val phoneNumber: String, val platform: String, val preferredLanguage: String?)

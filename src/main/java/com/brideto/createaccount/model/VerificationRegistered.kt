/*
 * Holds the single id string returned for a registered verification.
 */
package com.brideto.createaccount.model

data class VerificationRegistered(val verificationId: String)

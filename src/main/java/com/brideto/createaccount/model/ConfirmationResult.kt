/*
 * Outcome of checking a code, with confirmation id and remaining tries.
 */
package com.brideto.createaccount.model

data class ConfirmationResult(val result: Result, val confirmationId: String, val availableTries: Int) {
    enum class Result {
        OTP_INVALID, VERIFIED
    }
}

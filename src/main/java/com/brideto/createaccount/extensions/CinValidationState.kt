/*
 * Lists the outcomes a CIN check can reach. Warning carries the parsed CinWarning with its
 * expected formats.
 */
package com.brideto.createaccount.extensions

sealed class CinValidationState {

    object Undefined : CinValidationState()

    object Verifying : CinValidationState()

    data class Warning(val warning: CinWarning) : CinValidationState()

    data class Success(val message: String) : CinValidationState()

    data class Error(val message: String) : CinValidationState()
}

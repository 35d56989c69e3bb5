/*
 * Holds the states of validating a text input: in progress, not required, or an outcome carrying a
 * message.
 */
package com.brideto.ui

sealed class TextInputValidationState {
    object Validating : TextInputValidationState()
    object NoValidationRequired : TextInputValidationState()
    data class Success(val message: String) : TextInputValidationState()
    data class Warning(val message: String) : TextInputValidationState()
    data class Error(val message: String) : TextInputValidationState()
}
